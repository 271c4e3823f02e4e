package com.welvovio.sdk.api.library.utils;

import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for the SDK's native library (JNI), which can't be had here. It gives the two device
 * marks that the library reads from the system: the update mark (when the system was last
 * changed: the root directory's modification time, in seconds) and the boot mark (the kernel's id
 * of this boot, read as bytes with its line end).
 */
public class ConfigUtil {
    public static final File BOOT_ID = new File("/proc/sys/kernel/random/boot_id");
    public static boolean loaded = BOOT_ID.canRead();

    public static String stringFromJNI1() {
        return String.valueOf(new File("/").lastModified() / 1000);
    }

    public static byte[] stringFromJNI2() throws Exception {
        return Files.readAllBytes(BOOT_ID.toPath());
    }
}
