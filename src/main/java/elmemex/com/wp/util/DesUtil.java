/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using the key and
 * IV held in constants and exchanging data as Base64 text. A lazily created singleton from
 * getInstance exposes encode and decode. Both build a fresh key and Cipher on every call, so no
 * cipher state is shared between calls.
 */
package elmemex.com.wp.util;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
    private static final String encoding = "utf-8";
    /**
     * Eight bytes, the DES block size that CBC needs for its IV.
     */
    private static final String iv = "01234567";
    /**
     * DESedeKeySpec takes the first 24 bytes of this string in the platform default encoding and
     * throws if there are fewer.
     */
    private static final String secretKey = "YOUR_24_BYTE_SECRET_KEY_";
    /**私有构造：通过 getInstance 获取单例
     *
     */
    private DesUtil(Context context){

    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; only
     * the first caller's context reaches the constructor.
     */
    private static volatile DesUtil mSingleInstance = null;
    //只提供get方法，用来获取唯一的变量
    public static DesUtil getInstance(Context context){
        if (mSingleInstance == null){
            synchronized (DesUtil.class){
                if (mSingleInstance == null){
                    mSingleInstance = new DesUtil(context);
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * 加密
     * @param value
     * @return
     */
    public  String encode(String value) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());
        SecretKey keyFactory = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory, ivSpec);
        // Base64.DEFAULT inserts line breaks into longer output, and decode accepts them.
        return Base64.encodeToString(cipher.doFinal(value.getBytes(encoding)), Base64.DEFAULT);
    }

    /**
     * 解密
     * @param value
     * @return
     */
    public String decode(String value) throws Exception {

        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());
        SecretKey keyFactory = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keyFactory, ivSpec);

        // A malformed Base64 string, wrong padding or a mismatched key raises an exception that
        // goes to the caller.
        byte[] encryptedData = Base64.decode(value, Base64.DEFAULT);
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return new String(decryptedData,encoding);
    }



}
