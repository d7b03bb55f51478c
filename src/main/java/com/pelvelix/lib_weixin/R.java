package com.pelvelix.lib_weixin;

public final class R {

    public static final class id {
        public static final int tv_title = 2131558528;
        public static final int weixin_back_img_back = 2131559129;
        public static final int tv_wxpay_result = 2131559130;
    }

    public static final class drawable {
        public static final int ab3 = 2130837504;
        public static final int btn_wx_back = 2130837591;
        public static final int selector_wx_bar_press = 2130837804;
    }

    public static final class layout {
        public static final int entry = 2130903157;
        public static final int pay_result = 2130903274;
    }

    public static final class style {
        public static final int ChattingUIContent = 2131296453;
        public static final int ChattingUIFMessageText = 2131296454;
        public static final int ChattingUIMailSenderText = 2131296455;
        public static final int ChattingUISenderText = 2131296456;
        public static final int ChattingUISplit = 2131296457;
        public static final int ChattingUISystem = 2131296458;
        public static final int ChattingUIText = 2131296459;
        public static final int ChattingUIThumbnail = 2131296460;
        public static final int ChattingUIVoiceLength = 2131296461;
        public static final int ChattingUIWordCount = 2131296462;
        public static final int ChoicePreferenceButton = 2131296464;
        public static final int DataSheetAnimation = 2131296466;
        public static final int HyperText = 2131296469;
        public static final int MMBlock = 2131296470;
        public static final int MMBody = 2131296471;
        public static final int MMBriefText = 2131296472;
        public static final int MMButton = 2131296473;
        public static final int MMCheckBox = 2131296474;
        public static final int MMDivider = 2131296475;
        public static final int MMEditText = 2131296476;
        public static final int MMFontEmptyMsgLarge = 2131296477;
        public static final int MMFontPreferenceLarge = 2131296478;
        public static final int MMFontPreferenceProfile = 2131296479;
        public static final int MMFontPreferenceSmall = 2131296480;
        public static final int MMFontPreferenceSummary = 2131296481;
        public static final int MMFontTimeInList = 2131296482;
        public static final int MMFontTipInList = 2131296483;
        public static final int MMFontTitleInList = 2131296484;
        public static final int MMFooter = 2131296485;
        public static final int MMFriendListItem = 2131296486;
        public static final int MMLabel = 2131296487;
        public static final int MMLabelSplit = 2131296488;
        public static final int MMLine = 2131296489;
        public static final int MMLineActionButton = 2131296490;
        public static final int MMLineButton = 2131296491;
        public static final int MMLineEditPass = 2131296492;
        public static final int MMLineEditText = 2131296493;
        public static final int MMLineLabel = 2131296494;
        public static final int MMListCatalog = 2131296495;
        public static final int MMListItem = 2131296496;
        public static final int MMLogin = 2131296497;
        public static final int MMMultiLineEditText = 2131296498;
        public static final int MMPreferenceTextLarge = 2131296499;
        public static final int MMPreferenceTextSmall = 2131296500;
        public static final int MMScroll = 2131296501;
        public static final int MMSplit = 2131296502;
        public static final int MMTitleButton = 2131296503;
        public static final int MMToolbarButton = 2131296504;
        public static final int TitleText = 2131296595;
    }

    public static final class dimen {
        public static final int BasicTextSize = 2131230746;
        public static final int ChattingContentMinHeight = 2131230747;
        public static final int ChattingTextSize = 2131230748;
        public static final int ConversationItemHeight = 2131230749;
        public static final int LargeAvatarSize = 2131230750;
        public static final int LargeTextSize = 2131230751;
        public static final int LargestTextSize = 2131230752;
        public static final int PreferenceItemHeight = 2131230753;
        public static final int SmallTextSize = 2131230754;
        public static final int SmallerTextSize = 2131230755;
        public static final int TitleTextSize = 2131230756;
    }

    public static final class string {
        public static final int app_name = 2131099674;
    }

    public static final class color {
        public static final int alpha_colorPrimary = 2131492873;
        public static final int black = 2131492880;
        public static final int blue = 2131492882;
        public static final int car_text = 2131492891;
        public static final int colorPrimary = 2131492897;
        public static final int color_text_normal = 2131492919;
        public static final int color_text_selected = 2131492920;
        public static final int dark_colorPrimary = 2131492923;
        public static final int darkgrey = 2131492924;
        public static final int dim_white = 2131492940;
        public static final int grey = 2131492945;
        public static final int lightgrey = 2131492958;
        public static final int lightransparent = 2131492959;
        public static final int navpage = 2131492973;
        public static final int semitransparent = 2131492994;
        public static final int toasterro = 2131493004;
        public static final int transparent = 2131493005;
        public static final int white = 2131493038;
    }
}
