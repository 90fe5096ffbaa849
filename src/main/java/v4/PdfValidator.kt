/*
 * Reads the whole file as text, finds the encryption dictionary with regular expressions, and
 * parses its revision, /O, /U and, for older revisions, /P, the first /ID and the key length.
 * Revisions 2 to 4 go through Rc4Handler. Revisions 5 and 6 go through aesHash. In both paths a
 * value computed from the password is compared with bytes stored in /U or /O. The only shared
 * state is the constant pad, so calls are independent of each other.
 */
package v4

import app.pdf.PdfPasswordResult
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Tells whether a password opens a PDF, by the standard security handler of the PDF specification
 * (revisions 2 to 6). A missing file is FILE_NOT_FOUND and a file with no PDF header or no readable
 * encryption entries is INVALID_PDF. A PDF that is not encrypted opens with any password. An
 * encrypted one is VALID when the password is its user or its owner password, else
 * INCORRECT_PASSWORD; other security handlers and revisions are UNKNOWN.
 */
object PdfValidator {

    // The 32-byte string the specification pads passwords with (revisions 2 to 4).
    private val PAD = intArrayOf(
        0x28, 0xBF, 0x4E, 0x5E, 0x4E, 0x75, 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56, 0xFF, 0xFA, 0x01, 0x08,
        0x2E, 0x2E, 0x00, 0xB6, 0xD0, 0x68, 0x3E, 0x80, 0x2F, 0x0C, 0xA9, 0xFE, 0x64, 0x53, 0x69, 0x7A
    ).map { it.toByte() }.toByteArray()

    fun validate(file: File, password: String): PdfPasswordResult {
        if (!file.isFile) return PdfPasswordResult.FILE_NOT_FOUND
        val text = try {
            // ISO-8859-1 maps each byte to exactly one char of the same value, so string offsets
            // equal byte offsets and binary strings can be read back byte for byte.
            String(file.readBytes(), Charsets.ISO_8859_1)
        } catch (e: IOException) {
            return PdfPasswordResult.FILE_NOT_FOUND
        }
        val header = text.indexOf("%PDF-")
        // The header must start within the first 1024 bytes.
        if (header < 0 || header > 1024) return PdfPasswordResult.INVALID_PDF
        // With no encryption dictionary the password is never looked at.
        val encrypt = encryptDictionary(text) ?: return PdfPasswordResult.VALID
        // The word boundary keeps a filter name that merely begins with Standard from matching.
        if (!Regex("/Filter\\s*/Standard\\b").containsMatchIn(encrypt)) return PdfPasswordResult.UNKNOWN
        val revision = intEntry(encrypt, "R") ?: return PdfPasswordResult.INVALID_PDF
        val o = stringEntry(encrypt, "O") ?: return PdfPasswordResult.INVALID_PDF
        val u = stringEntry(encrypt, "U") ?: return PdfPasswordResult.INVALID_PDF
        val opens = when (revision) {
            2, 3, 4 -> {
                val p = intEntry(encrypt, "P") ?: return PdfPasswordResult.INVALID_PDF
                // With no /ID, nothing is hashed in for it.
                val id = firstId(text) ?: ByteArray(0)
                // The key length in bits; a crypt filter's own /Length (in bytes, below 40) is not it.
                val bits = Regex("/Length\\s+(\\d+)").findAll(encrypt).map { it.groupValues[1].toInt() }.filter { it >= 40 }.maxOrNull()
                // Key length in bytes. Revision 2 is always 5. Revision 3 with /Length 128 gives
                // 16. Revision 4 with no /Length of at least 40 gives 128 / 8 = 16. Revision 3
                // without one gives 40 / 8 = 5.
                val keyLength = if (revision == 2) 5 else (bits ?: if (revision == 4) 128 else 40) / 8
                // Metadata counts as encrypted unless the dictionary says false; this changes the
                // revision 4 file key.
                val encryptMetadata = !Regex("/EncryptMetadata\\s+false").containsMatchIn(encrypt)
                val standard = Rc4Handler(revision, o, u, p, id, keyLength, encryptMetadata)
                val raw = password.toByteArray(Charsets.ISO_8859_1)
                // The user password is tried first. Either match is VALID.
                standard.isUserPassword(raw) || standard.isOwnerPassword(raw)
            }
            5, 6 -> {
                // /O and /U must hold at least 48 bytes: a 32-byte hash followed by an 8-byte
                // validation salt and an 8-byte key salt.
                if (o.size < 48 || u.size < 48) return PdfPasswordResult.INVALID_PDF
                // The password is cut to its first 127 UTF-8 bytes.
                val raw = password.toByteArray(Charsets.UTF_8).let { if (it.size > 127) it.copyOf(127) else it }
                val user = aesHash(revision, raw, u.copyOfRange(32, 40), ByteArray(0))
                // The owner check salts with /O's validation salt and also hashes in the first 48
                // bytes of /U.
                val owner = aesHash(revision, raw, o.copyOfRange(32, 40), u.copyOf(48))
                user.contentEquals(u.copyOf(32)) || owner.contentEquals(o.copyOf(32))
            }
            else -> return PdfPasswordResult.UNKNOWN
        }
        return if (opens) PdfPasswordResult.VALID else PdfPasswordResult.INCORRECT_PASSWORD
    }

    /** The text of the encryption dictionary the trailer names, or null for a PDF without one. */
    private fun encryptDictionary(text: String): String? {
        // When several references exist, the last one in the file is used.
        val reference = Regex("/Encrypt\\s+(\\d+)\\s+(\\d+)\\s+R").findAll(text).lastOrNull()
        if (reference == null) {
            val direct = text.lastIndexOf("/Encrypt")
            if (direct < 0 || !text.startsWith("<<", text.indexOf('<', direct).coerceAtLeast(0))) return null
            // A direct dictionary runs from /Encrypt to the next "trailer", or to the end of the
            // file.
            val end = text.indexOf("trailer", direct).let { if (it < 0) text.length else it }
            return text.substring(direct, end)
        }
        val (number, generation) = reference.destructured
        // The lookbehind keeps "12 0 obj" from matching inside "112 0 obj". The last definition of
        // that object wins.
        val obj = Regex("(?<![0-9])$number\\s+$generation\\s+obj").findAll(text).lastOrNull() ?: return null
        val end = text.indexOf("endobj", obj.range.last).let { if (it < 0) text.length else it }
        return text.substring(obj.range.last + 1, end)
    }

    /**
     * Going through Long lets an unsigned form wrap. For example, /P 4294967292 becomes -4, the
     * same 32-bit pattern. Digits too long for a Long give null.
     */
    private fun intEntry(dictionary: String, key: String): Int? =
        Regex("/$key\\s+(-?\\d+)").find(dictionary)?.groupValues?.get(1)?.toLongOrNull()?.toInt()

    private fun stringEntry(dictionary: String, key: String): ByteArray? {
        // The key must be followed only by optional spaces and then a string, so /OE and /UE never
        // match /O or /U.
        val at = Regex("/$key\\s*(?=[(<])").find(dictionary) ?: return null
        return pdfString(dictionary, at.range.last + 1)
    }

    /** The first entry of the trailer's /ID array. */
    private fun firstId(text: String): ByteArray? {
        val at = Regex("/ID\\s*\\[\\s*(?=[(<])").findAll(text).lastOrNull() ?: return null
        return pdfString(text, at.range.last + 1)
    }

    /** A hex string (<...>) or a literal string ((...), with its escapes) starting at start. */
    private fun pdfString(text: String, start: Int): ByteArray? {
        if (text[start] == '<') {
            val end = text.indexOf('>', start)
            if (end < 0) return null
            // An odd digit count gets a trailing 0: <ABC> gives the bytes AB and C0.
            val hex = text.substring(start + 1, end).filter { !it.isWhitespace() }.let { if (it.length % 2 == 1) it + "0" else it }
            return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        }
        val out = java.io.ByteArrayOutputStream()
        var depth = 0
        var i = start + 1
        while (i < text.length) {
            val c = text[i]
            when {
                c == '\\' && i + 1 < text.length -> {
                    val n = text[++i]
                    when (n) {
                        'n' -> out.write('\n'.code)
                        'r' -> out.write('\r'.code)
                        't' -> out.write('\t'.code)
                        'b' -> out.write('\b'.code)
                        'f' -> out.write(12)
                        '\r' -> if (i + 1 < text.length && text[i + 1] == '\n') i++
                        '\n' -> {}
                        in '0'..'7' -> {
                            // Up to three octal digits are read. "\101" gives 65, "\0053" gives
                            // byte 5 followed by '3', and "\777" (511) is masked to 255.
                            var value = n - '0'
                            var digits = 1
                            while (digits < 3 && i + 1 < text.length && text[i + 1] in '0'..'7') {
                                value = value * 8 + (text[++i] - '0'); digits++
                            }
                            out.write(value and 0xFF)
                        }
                        else -> out.write(n.code)
                    }
                }
                c == '(' -> { depth++; out.write(c.code) }
                // Balanced unescaped parentheses stay in the value; only an unmatched ')' ends it.
                // For example, "(a(b)c)" gives "a(b)c".
                c == ')' -> if (depth == 0) return out.toByteArray() else { depth--; out.write(c.code) }
                else -> out.write(c.code)
            }
            i++
        }
        // An unterminated literal string gives null.
        return null
    }

    /** Revisions 2 to 4: RC4 and MD5 over the padded password (algorithms 2, 3, 4 and 5). */
    private class Rc4Handler(
        val revision: Int, val o: ByteArray, val u: ByteArray, val p: Int, val id: ByteArray,
        val keyLength: Int, val encryptMetadata: Boolean
    ) {
        /**
         * Revision 2 compares the encrypted pad with all 32 bytes of /U. Later revisions encrypt
         * an MD5 of pad plus ID 20 times, with the key XOR-ed by 0 to 19, and compare only the
         * first 16 bytes.
         */
        fun isUserPassword(password: ByteArray): Boolean {
            val key = fileKey(password)
            return if (revision == 2) {
                rc4(key, PAD).contentEquals(u.copyOf(32))
            } else {
                val md5 = MessageDigest.getInstance("MD5")
                md5.update(PAD)
                md5.update(id)
                var x = rc4(key, md5.digest())
                for (i in 1..19) x = rc4(xorKey(key, i), x)
                x.contentEquals(u.copyOf(16))
            }
        }

        /**
         * Derives a key from the MD5 of the padded owner password and uses it to decrypt /O back
         * into a candidate user password. That candidate must then pass the user check.
         */
        fun isOwnerPassword(password: ByteArray): Boolean {
            var hash = MessageDigest.getInstance("MD5").digest(padded(password))
            if (revision >= 3) repeat(50) { hash = MessageDigest.getInstance("MD5").digest(hash) }
            val key = hash.copyOf(keyLength)
            var userPassword = o.copyOf(32)
            if (revision == 2) {
                userPassword = rc4(key, userPassword)
            } else {
                // Running 19 down to 0 undoes the 0 to 19 encryption order. XOR with 0 is the
                // plain key.
                for (i in 19 downTo 0) userPassword = rc4(xorKey(key, i), userPassword)
            }
            return isUserPassword(userPassword)
        }

        private fun fileKey(password: ByteArray): ByteArray {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(padded(password))
            md5.update(o.copyOf(32))
            // P is hashed low byte first: -4 gives FC FF FF FF.
            md5.update(byteArrayOf(p.toByte(), (p shr 8).toByte(), (p shr 16).toByte(), (p shr 24).toByte()))
            md5.update(id)
            if (revision >= 4 && !encryptMetadata) md5.update(byteArrayOf(-1, -1, -1, -1))
            var hash = md5.digest()
            // Each of the 50 rounds hashes only the first keyLength bytes of the previous digest.
            if (revision >= 3) repeat(50) { hash = MessageDigest.getInstance("MD5").digest(hash.copyOf(keyLength)) }
            return hash.copyOf(keyLength)
        }

        /**
         * A 5-byte password gets the first 27 pad bytes appended. An empty one becomes the whole
         * pad. Anything past 32 bytes is dropped.
         */
        private fun padded(password: ByteArray): ByteArray =
            (password.take(32) + PAD.take(32 - minOf(password.size, 32))).toByteArray()

        private fun xorKey(key: ByteArray, i: Int) = ByteArray(key.size) { (key[it].toInt() xor i).toByte() }

        /**
         * One routine serves for both encrypting and decrypting, since RC4 XORs the data with a
         * keystream. The key must not be empty, because its size is a modulus.
         */
        private fun rc4(key: ByteArray, data: ByteArray): ByteArray {
            val s = IntArray(256) { it }
            var j = 0
            for (i in 0 until 256) {
                j = (j + s[i] + (key[i % key.size].toInt() and 0xFF)) and 0xFF
                val t = s[i]; s[i] = s[j]; s[j] = t
            }
            var a = 0
            var b = 0
            return ByteArray(data.size) { k ->
                a = (a + 1) and 0xFF
                b = (b + s[a]) and 0xFF
                val t = s[a]; s[a] = s[b]; s[b] = t
                (data[k].toInt() xor s[(s[a] + s[b]) and 0xFF]).toByte()
            }
        }
    }

    /** Revisions 5 and 6: SHA-256 (revision 5) or the iterated hash of algorithm 2.B (revision 6). */
    private fun aesHash(revision: Int, password: ByteArray, salt: ByteArray, userKey: ByteArray): ByteArray {
        // Revision 5 stops after this single SHA-256 of password, salt and user key.
        var k = MessageDigest.getInstance("SHA-256").digest(password + salt + userKey)
        if (revision == 5) return k
        var round = 0
        // Revision 6 runs at least 64 rounds, then continues until the last byte of the round's
        // output is at most round - 32.
        while (true) {
            val block = password + k + userKey
            // The block is repeated 64 times, so its length is always a multiple of 16 and AES
            // without padding accepts it.
            val k1 = ByteArray(block.size * 64).also { for (r in 0 until 64) System.arraycopy(block, 0, it, r * block.size, block.size) }
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(k.copyOf(16), "AES"), IvParameterSpec(k.copyOfRange(16, 32)))
            val e = cipher.doFinal(k1)
            // The sum of the first 16 output bytes mod 3 picks the digest, so k is 32, 48 or 64
            // bytes long. Its first 32 bytes always supply the next AES key and IV.
            val mod = e.copyOf(16).sumOf { it.toInt() and 0xFF } % 3
            k = MessageDigest.getInstance(arrayOf("SHA-256", "SHA-384", "SHA-512")[mod]).digest(e)
            round++
            if (round >= 64 && (e.last().toInt() and 0xFF) <= round - 32) break
        }
        // Only the first 32 bytes are compared with /U or /O.
        return k.copyOf(32)
    }
}
