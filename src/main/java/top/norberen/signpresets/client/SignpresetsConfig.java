/*
 * Gives typed access to the model's preset list through owo's ConfigWrapper, looking the option up
 * by its key. The constructors are private, so other classes get a wrapper only from
 * createAndLoad, which builds it and loads it before returning.
 */
package top.norberen.signpresets.client;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SignpresetsConfig extends ConfigWrapper<SignpresetConfigModel> {

    /**
     * Declared before presets because field initialisers run in order, and presets reads
     * keys.presets while it is initialised.
     */
    public final Keys keys = new Keys();

    private final Option<List<String>> presets = optionForKey(this.keys.presets);

    private SignpresetsConfig() {
        super(SignpresetConfigModel.class);
    }

    private SignpresetsConfig(BuilderConsumer consumer) {
        super(SignpresetConfigModel.class, consumer);
    }

    public static SignpresetsConfig createAndLoad() {
        var wrapper = new SignpresetsConfig();
        wrapper.load();
        return wrapper;
    }

    public static SignpresetsConfig createAndLoad(BuilderConsumer consumer) {
        var wrapper = new SignpresetsConfig(consumer);
        wrapper.load();
        return wrapper;
    }

    public List<String> presets() {
        return presets.value();
    }

    public void presets(List<String> value) {
        presets.set(value);
    }


    @Environment(EnvType.CLIENT)
    public static class Keys {
        public final Option.Key presets = new Option.Key("presets");
    }
}
