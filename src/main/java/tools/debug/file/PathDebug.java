package tools.debug.file;

import java.io.File;

/**
 * Describes a path for debug output: whether it exists, is a directory and can be written.
 */
public final class PathDebug {

    private PathDebug() {
    }

    public static String inspect(String path) {
        File file = new File(path);
        return "path " + path + ": exists=" + file.exists() + ", directory=" + file.isDirectory()
                + ", writable=" + file.canWrite();
    }
}
