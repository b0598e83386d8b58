/*
 * Picks store-specific build values and maps numbers to fixed identifier strings. Each getter
 * starts from a DEFAULT constant in the nested BUILD class and switches to the matching GOOGLE
 * constant when BUILD.GOOGLE is true, so that one flag decides the market code, build number,
 * version text and store URLs together. Two switch tables map a 1-based number to an identifier:
 * 40 entries for leaderboards and 50 for achievements. Both tables return null outside those
 * ranges. Nothing is cached, and the flag is read again on every call.
 */
package com.dalrilio.assist;

public final class D {

    /**
     * With GOOGLE at its declared value of true this yields "2", and with GOOGLE false it yields
     * "0".
     */
    public static String GetMarketCode(){
        String ret = BUILD.DEFAULT_MARKET_CODE;
        if (BUILD.GOOGLE) {
            ret = BUILD.GOOGLE_MARKET_CODE;
        }
        return ret;
    }

    /**
     * Returns the build number as text: "159" while GOOGLE is true and "100" otherwise. Callers
     * that need it as a number must parse it.
     */
    public static String GetVersionCode(){
        String ret = BUILD.BUILD_NUM_DEFAULT;
        if (BUILD.GOOGLE) {
            ret = BUILD.BUILD_NUM_GOOGLE;
        }
        return ret;
    }

    /**
     * Returns the display label rather than a number: "ver 1.5.9" under the GOOGLE flag, "ver
     * 1.0.0" otherwise.
     */
    public static String GetVersionString(){
        String ret = BUILD.BUILD_VER_DEFAULT;
        if (BUILD.GOOGLE) {
            ret = BUILD.BUILD_VER_GOOGLE;
        }
        return ret;
    }

    /**
     * Chooses between the two SHARE_URL constants using the same flag test as the getters above.
     */
    public static String GetShareURL(){
        String ret = BUILD.SHARE_URL_DEFAULT;
        if (BUILD.GOOGLE) {
            ret = BUILD.SHARE_URL_GOOGLE;
        }
        return ret;
    }

    /**
     * Reads the same SHARE_URL constants as GetShareURL, so for either flag value both getters
     * return identical strings.
     */
    public static String GetReviewURL(){
        String ret = BUILD.SHARE_URL_DEFAULT;
        if (BUILD.GOOGLE) {
            ret = BUILD.SHARE_URL_GOOGLE;
        }
        return ret;
    }

    /**
     * Chooses between the two MARKET_URL constants using the same flag test.
     */
    public static String GetMarketUrl(){
        String ret = BUILD.MARKET_URL_DEFAULT;
        if (BUILD.GOOGLE) {
            ret = BUILD.MARKET_URL_GOOGLE;
        }
        return ret;
    }


    /**
     * Maps a leaderboard number from 1 to 40 to its identifier. Any other value, such as 0, 41 or
     * a negative number, matches no case and falls through to null. Callers must check for null
     * before passing the result on.
     */
    public static String GetLeaderBoardID(int level) {
        switch (level) {
            case 1: return "CgkI76HI-6IVEAIQAA";
            case 2: return "CgkI76HI-6IVEAIQAQ";
            case 3: return "CgkI76HI-6IVEAIQAg";
            case 4: return "CgkI76HI-6IVEAIQAw";
            case 5: return "CgkI76HI-6IVEAIQCA";
            case 6: return "CgkI76HI-6IVEAIQCQ";
            case 7: return "CgkI76HI-6IVEAIQCg";
            case 8: return "CgkI76HI-6IVEAIQCw";
            case 9: return "CgkI76HI-6IVEAIQBA";
            case 10: return "CgkI76HI-6IVEAIQBQ";
            case 11: return "CgkI76HI-6IVEAIQBg";
            case 12: return "CgkI76HI-6IVEAIQBw";
            case 13: return "CgkI76HI-6IVEAIQPw";
            case 14: return "CgkI76HI-6IVEAIQQA";
            case 15: return "CgkI76HI-6IVEAIQQQ";
            case 16: return "CgkI76HI-6IVEAIQQg";
            case 17: return "CgkI76HI-6IVEAIQQw";
            case 18: return "CgkI76HI-6IVEAIQRA";
            case 19: return "CgkI76HI-6IVEAIQRQ";
            case 20: return "CgkI76HI-6IVEAIQRg";
            case 21: return "CgkI76HI-6IVEAIQRw";
            case 22: return "CgkI76HI-6IVEAIQSA";
            case 23: return "CgkI76HI-6IVEAIQSQ";
            case 24: return "CgkI76HI-6IVEAIQSg";
            case 25: return "CgkI76HI-6IVEAIQSw";
            case 26: return "CgkI76HI-6IVEAIQTA";
            case 27: return "CgkI76HI-6IVEAIQTQ";
            case 28: return "CgkI76HI-6IVEAIQTg";
            case 29: return "CgkI76HI-6IVEAIQTw";
            case 30: return "CgkI76HI-6IVEAIQUA";
            case 31: return "CgkI76HI-6IVEAIQUQ";
            case 32: return "CgkI76HI-6IVEAIQUg";
            case 33: return "CgkI76HI-6IVEAIQUw";
            case 34: return "CgkI76HI-6IVEAIQVA";
            case 35: return "CgkI76HI-6IVEAIQVQ";
            case 36: return "CgkI76HI-6IVEAIQVg";
            case 37: return "CgkI76HI-6IVEAIQVw";
            case 38: return "CgkI76HI-6IVEAIQWA";
            case 39: return "CgkI76HI-6IVEAIQWQ";
            case 40: return "CgkI76HI-6IVEAIQWg";
        }
        // Reached only when level matched no case above.
        return null;
    }

    /**
     * Uses the same pattern as GetLeaderBoardID but over 50 cases. For example, level 50 returns
     * its entry while level 51 or 0 returns null.
     */
    public static String GetAchievementID(int level){
        switch (level) { // 1~50
            case 1: return "CgkI76HI-6IVEAIQDA";
            case 2: return "CgkI76HI-6IVEAIQDQ";
            case 3: return "CgkI76HI-6IVEAIQDg";
            case 4: return "CgkI76HI-6IVEAIQDw";
            case 5: return "CgkI76HI-6IVEAIQEA";
            case 6: return "CgkI76HI-6IVEAIQEQ";
            case 7: return "CgkI76HI-6IVEAIQEg";
            case 8: return "CgkI76HI-6IVEAIQEw";
            case 9: return "CgkI76HI-6IVEAIQFA";
            case 10: return "CgkI76HI-6IVEAIQFQ";
            case 11: return "CgkI76HI-6IVEAIQFg";
            case 12: return "CgkI76HI-6IVEAIQFw";
            case 13: return "CgkI76HI-6IVEAIQGA";
            case 14: return "CgkI76HI-6IVEAIQGQ";
            case 15: return "CgkI76HI-6IVEAIQGg";
            case 16: return "CgkI76HI-6IVEAIQGw";
            case 17: return "CgkI76HI-6IVEAIQHA";
            case 18: return "CgkI76HI-6IVEAIQHQ";
            case 19: return "CgkI76HI-6IVEAIQHg";
            case 20: return "CgkI76HI-6IVEAIQHw";
            case 21: return "CgkI76HI-6IVEAIQIA";
            case 22: return "CgkI76HI-6IVEAIQIQ";
            case 23: return "CgkI76HI-6IVEAIQIg";
            case 24: return "CgkI76HI-6IVEAIQIw";
            case 25: return "CgkI76HI-6IVEAIQJA";
            case 26: return "CgkI76HI-6IVEAIQJQ";
            case 27: return "CgkI76HI-6IVEAIQJg";
            case 28: return "CgkI76HI-6IVEAIQJw";
            case 29: return "CgkI76HI-6IVEAIQKA";
            case 30: return "CgkI76HI-6IVEAIQKQ";
            case 31: return "CgkI76HI-6IVEAIQKg";
            case 32: return "CgkI76HI-6IVEAIQKw";
            case 33: return "CgkI76HI-6IVEAIQLA";
            case 34: return "CgkI76HI-6IVEAIQLQ";
            case 35: return "CgkI76HI-6IVEAIQLg";
            case 36: return "CgkI76HI-6IVEAIQLw";
            case 37: return "CgkI76HI-6IVEAIQMA";
            case 38: return "CgkI76HI-6IVEAIQMQ";
            case 39: return "CgkI76HI-6IVEAIQMg";
            case 40: return "CgkI76HI-6IVEAIQMw";
            case 41: return "CgkI76HI-6IVEAIQNA";
            case 42: return "CgkI76HI-6IVEAIQNQ";
            case 43: return "CgkI76HI-6IVEAIQNg";
            case 44: return "CgkI76HI-6IVEAIQNw";
            case 45: return "CgkI76HI-6IVEAIQOA";
            case 46: return "CgkI76HI-6IVEAIQOQ";
            case 47: return "CgkI76HI-6IVEAIQOg";
            case 48: return "CgkI76HI-6IVEAIQOw";
            case 49: return "CgkI76HI-6IVEAIQPA";
            case 50: return "CgkI76HI-6IVEAIQPQ";
        }
        return null;
    }

    /**
     * Holds the per-store values that the getters in D choose between. Every field except GOOGLE
     * is a compile-time constant. GOOGLE is a mutable static, so assigning it at runtime changes
     * what every getter in D returns from that point on.
     */
    public static final class BUILD {
        public static boolean GOOGLE = true;

        public static final String BUILD_NUM_DEFAULT = "100";
        public static final String BUILD_VER_DEFAULT = "ver 1.0.0";
        public static final String SHARE_URL_DEFAULT = "https://play.google.com/store/apps/details?id=com.example.gostop_2018";
        public static final String MARKET_URL_DEFAULT = "https://play.google.com/store/apps/dev?id=0000000000000000000";

        /**
         * Market code used when GOOGLE is false, returned by GetMarketCode.
         */
        public static final String DEFAULT_MARKET_CODE = "0";



        /**
         * Market code used when GOOGLE is true. It is also the result under the declared flag
         * value.
         */
        public static final String GOOGLE_MARKET_CODE = "2";
        public static final String SHARE_URL_GOOGLE = "https://play.google.com/store/apps/details?id=com.example.gostop_2018";
        public static final String MARKET_URL_GOOGLE = "https://play.google.com/store/apps/dev?id=0000000000000000000";
        /**
         * BUILD_NUM_GOOGLE and BUILD_VER_GOOGLE describe the same release in two forms, "159" and
         * "ver 1.5.9", so a release change needs both updated together.
         */
        public static final String BUILD_NUM_GOOGLE= "159";
        public static final String BUILD_VER_GOOGLE= "ver 1.5.9";
        public static final String GOOGLE_PUBLIC_KEY= "M";




        public static final String APPID = "126";
        public static final String MARKET_ID = "0000000000000000000";
        public static final String COMMUNITY_URL = "";
        public static final String MARKET_KEYWORD = "";
        public static final String PRIVACYPAGE_URL = "https://publisher.example/public/page/provision.html";
        public static final String PACKAGE_NAME = "com.example.gostop_2018";
    }
}
