/*
 * Holds the saved preset list, read through SignpresetsConfig; each entry joins a name and four
 * sign lines with '|', and one sample entry is seeded.
 */
package top.norberen.signpresets.client;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Config(name = "signpreset", wrapperName = "SignpresetsConfig")
@Modmenu(modId = "signpresets")
@Environment(EnvType.CLIENT)
public class SignpresetConfigModel {

    public List<String> presets = new ArrayList<>(List.of("example|line1|line2|line3|line4"));

}
