/*
 * Three public, non-final static strings that any code can reassign at runtime.
 */
package elmemex.com.wp;

public class AppConfig {
    public static String USERNAME = "USERNAME";

    public static String APPKEY = "APPKEYluojie.com.wp";


    public static String TENGXUNNEWS = "TENGXUNNEWS";
}
