// Stand-in for Minecraft 1.8 (the host game, not rebuilt): translates keys by the en_US.lang files of loaded domains.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class StatCollector {
    private static final Properties TRANSLATIONS = new Properties();

    /** Reads assets/DOMAIN/lang/en_US.lang from the classpath, where there is one. */
    public static void loadDomain(String domain) {
        try (InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang")) {
            if (in != null) TRANSLATIONS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key's text formatted with args; the key itself when no loaded file has it. */
    public static String func_74837_a(String key, Object... args) {
        String text = TRANSLATIONS.getProperty(key);
        return text == null ? key : String.format(text, args);
    }
}
