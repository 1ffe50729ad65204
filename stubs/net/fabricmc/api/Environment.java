// Stand-in for Fabric Loader's @Environment: the side a class belongs to.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
