/*
 * Holds small file helpers: one creates a directory path if it is absent, and one computes a
 * file's MD5 as an uppercase 32-character hex string. The digest is fed in 1024-byte chunks, so a
 * large file is never loaded into memory whole.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

class FileUtils {

    companion object {
        /**
         * 创建文件路径（判断路径是否存在）
         */
        fun createDirectory(path: String) {
            val directory = File(path)
            if (!directory.exists()) {
                // mkdirs also creates any missing parent directories along the path.
                directory.mkdirs()
            }
        }

        /**
         * 获取文件MD5
         */
        fun getFileMd5(file: File): String {
            return try {
                val digest: MessageDigest?
                val inputStream: FileInputStream
                val buffer = ByteArray(1024)
                var len: Int
                digest = MessageDigest.getInstance("MD5")
                inputStream = FileInputStream(file)
                // read returns the number of bytes it actually filled, so only the first len bytes
                // are hashed, and -1 marks the end of the file.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
                inputStream.close()
                // Signum 1 reads the digest bytes as a non-negative number before hex conversion;
                // leading zeros are padded back, so the result is always 32 characters.
                val bigInt = BigInteger(1, digest.digest())
                bigInt.toString(16).padStart(32, '0').uppercase(Locale.ROOT)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    }

}
