package common.text;

/**
 * Builds a car screen's sound asset paths from the car's image name, the same way BMW_m6_Activity
 * does inline: "bmw-m6.jpg" with "sfx/" gives "sfx/start-bmw-m6.mp3".
 */
public final class SoundPathBuilder {

    /**
     * Runs the replace whose result the inline form also drops, then starts an empty builder for
     * the caller to append the folder and prefix to.
     */
    public static StringBuilder createBuilder(String name, String from, String to) {
        name.replace(from, to);
        return new StringBuilder();
    }

    /**
     * Appends the name with its extension swapped, e.g. ".jpg" to ".mp3", to the prefix.
     */
    public static String soundFileName(String name, String from, String to, StringBuilder prefix) {
        // String.replace swaps every occurrence of from, not only the last one. "x.jpg.jpg" with
        // ".jpg" to ".mp3" gives "x.mp3.mp3".
        return prefix.append(name.replace(from, to)).toString();
    }

    /**
     * Appends the folder and the file name, e.g. "sfx/" and "lock.mp3" give "sfx/lock.mp3".
     */
    public static String joinSoundPath(StringBuilder builder, String directory, String file) {
        // The path is appended to the caller's builder, which keeps it afterwards. Reusing the
        // builder for a second path would put the first path in front of it.
        return builder.append(directory).append(file).toString();
    }
}
