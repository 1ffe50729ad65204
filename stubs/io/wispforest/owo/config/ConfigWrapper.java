// Stand-in for owo-lib's ConfigWrapper: keeps one instance of the model and writes it with Gson to
// config/<the @Config name>.json5 under the game's folder (the working directory).
package io.wispforest.owo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.wispforest.owo.config.annotation.Config;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class ConfigWrapper<C> {
    private final C instance;
    private final Path path;
    private final Gson gson;

    protected ConfigWrapper(Class<C> clazz) {
        this(clazz, builder -> {});
    }

    protected ConfigWrapper(Class<C> clazz, BuilderConsumer consumer) {
        try {
            instance = clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        path = Path.of("config", clazz.getAnnotation(Config.class).name() + ".json5");
        GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
        consumer.consume(builder);
        gson = builder.create();
    }

    protected <T> Option<T> optionForKey(Option.Key key) {
        return new Option<>(instance, key);
    }

    /**
     * Reads the file into the model's fields; a missing file is written with the defaults.
     */
    public void load() {
        if (!Files.exists(path)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            Object read = gson.fromJson(reader, instance.getClass());
            for (Field field : instance.getClass().getFields()) field.set(instance, field.get(read));
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(instance));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface BuilderConsumer {
        void consume(GsonBuilder builder);
    }
}
