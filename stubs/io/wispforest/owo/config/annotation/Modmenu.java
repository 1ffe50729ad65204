// Stand-in for owo-lib's @Modmenu: the mod whose Mod Menu entry opens the config screen.
package io.wispforest.owo.config.annotation;

public @interface Modmenu {
    String modId();
}
