/*
 * Turns a key under this translator's prefix into text from the mod's English lang file, with
 * the arguments filled into its %s places.
 */
package pridetix.utils;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class Translator
{
    private static final String LANG_FILE = "/assets/pridetix/lang/en_us.json";
    /**
     * Static and filled on first use, so every Translator shares one parsed map.
     */
    private static Map<String, String> translations;

    private final String prefix;

    public Translator(String prefix)
    {
        this.prefix = prefix;
    }

    public class_5250 tr(String key, Object... args)
    {
        // For example, PossessionManager's translator, with prefix command.possession and key x,
        // looks up pridetix.command.possession.x.
        String fullKey = "pridetix." + this.prefix + "." + key;
        // A missing key falls back to the full key, which String.format then uses as the pattern,
        // so the text shows the key itself.
        return class_2561.method_43470(String.format(getTranslations().getOrDefault(fullKey, fullKey), args));
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> getTranslations()
    {
        if (translations == null)
        {
            try (Reader reader = new InputStreamReader(Translator.class.getResourceAsStream(LANG_FILE), StandardCharsets.UTF_8))
            {
                translations = new Gson().fromJson(reader, Map.class);
            }
            catch (IOException e)
            {
                // On a read failure the map stays null, so a later call tries again.
                throw new IllegalStateException("Cannot read " + LANG_FILE, e);
            }
        }
        return translations;
    }
}
