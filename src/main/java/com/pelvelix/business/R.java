package com.pelvelix.business;

public final class R {

    public static final class raw {
        public static final int client = 2131034112;
    }

    public static final class string {
        public static final int app_name = 2131099674;
    }
}
