package cn.com.elrotor

import android.content.Context

import cn.com.elrotor.mobile.wxhn.xhn_umeng.R

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

/**
 * RSA encryption with the push server's public key, the string resource push_rsa_public_key
 * (Base64 of an X.509 key).
 */
object NativeUtils {
    fun rsaEncryptionPublic(data: ByteArray, context: Context): ByteArray {
        val der = android.util.Base64.decode(context.getString(R.string.push_rsa_public_key), android.util.Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der)) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 padding takes at most (key bytes - 11) bytes a block, so longer text is encrypted
        // block by block and the blocks are joined.
        val blockSize = key.modulus.bitLength() / 8 - 11
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            val length = minOf(blockSize, data.size - offset)
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
