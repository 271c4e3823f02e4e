/*
 * Saves bytes for one URL in a temp directory; a new MobMediaByteCache on the same directory reads
 * them back, so entries outlive the instance, and an unsaved URL gives null.
 */
package com.youth.mob.basic.network.resource

import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MobMediaByteCacheTest {

    @Test
    fun savedBytesAreReadBackAfterTheCacheIsOpenedAgain() {
        val dir = Files.createTempDirectory("mob").toFile()
        val bytes = byteArrayOf(1, 2, 3, 4)
        MobMediaByteCache(dir).save("https://img.example/a.png", bytes)

        val reopened = MobMediaByteCache(dir)
        assertArrayEquals(bytes, reopened.load("https://img.example/a.png"))
        assertNull(reopened.load("https://img.example/b.png"))
        dir.deleteRecursively()
    }
}
