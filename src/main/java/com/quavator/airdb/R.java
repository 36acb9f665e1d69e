package com.quavator.airdb;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
    }
    public static final class drawable {
        public static final int back_blue=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int rounded_button=0x7f020003;
        public static final int selected_item=0x7f020004;
    }
    public static final class id {
        public static final int adView=0x7f030000;
        public static final int autocomplete_country=0x7f030001;
        public static final int autocomplete_iata=0x7f030002;
        public static final int autocomplete_icao=0x7f030003;
        public static final int autocomplete_name=0x7f030004;
        public static final int autocomplete_reg=0x7f030005;
        public static final int button1=0x7f030006;
        public static final int button2=0x7f030007;
        public static final int button3=0x7f030008;
        public static final int button4=0x7f030009;
        public static final int button_layout=0x7f03000a;
        public static final int button_rst_aircraft=0x7f03000b;
        public static final int button_rst_airline=0x7f03000c;
        public static final int button_rst_airport=0x7f03000d;
        public static final int button_rst_reg=0x7f03000e;
        public static final int callsign=0x7f03000f;
        public static final int city=0x7f030010;
        public static final int country=0x7f030011;
        public static final int home_layout=0x7f030012;
        public static final int manufacturer=0x7f030013;
        public static final int menu_settings=0x7f030014;
        public static final int scroller=0x7f030015;
        public static final int scroller_favourite=0x7f030016;
        public static final int textView1=0x7f030017;
        public static final int textView2=0x7f030018;
        public static final int textView3=0x7f030019;
        public static final int textView4=0x7f03001a;
        public static final int textView5=0x7f03001b;
        public static final int wake=0x7f03001c;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f040000;
    }
    public static final class layout {
        public static final int activity_home=0x7f050000;
        public static final int search_aircraft=0x7f050001;
        public static final int search_airline=0x7f050002;
        public static final int search_airport=0x7f050003;
        public static final int search_registration=0x7f050004;
    }
    public static final class menu {
        public static final int activity_home=0x7f060000;
    }
    public static final class string {
        public static final int aircraft=0x7f070000;
        public static final int airline=0x7f070001;
        public static final int airport=0x7f070002;
        public static final int app_name=0x7f070003;
        public static final int banner_ad_unit_id=0x7f070004;
        public static final int common_google_play_services_unknown_issue=0x7f070005;
        public static final int menu_settings=0x7f070006;
        public static final int registration=0x7f070007;
        public static final int reset=0x7f070008;
        public static final int s1=0x7f070009;
        public static final int s2=0x7f07000a;
        public static final int s3=0x7f07000b;
        public static final int s4=0x7f07000c;
        public static final int s5=0x7f07000d;
        public static final int s6=0x7f07000e;
        public static final int s7=0x7f07000f;
        public static final int title_activity_home=0x7f070010;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int Theme_IAPTheme=0x7f080001;
        public static final int buttonText=0x7f080002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    };
}
