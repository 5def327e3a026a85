package com.example.lsc.about;

public final class R {
    public static final class attr {
        public static final int color1 = 0x7f010000;
        public static final int color2 = 0x7f010001;
        public static final int color3 = 0x7f010002;
    }
    public static final class color {
        public static final int background_gray = 0x7f050000;
        public static final int black = 0x7f050001;
        public static final int black2 = 0x7f050002;
        public static final int blue = 0x7f050003;
        public static final int colorAccent = 0x7f050004;
        public static final int colorPrimary = 0x7f050005;
        public static final int colorPrimaryDark = 0x7f050006;
        public static final int gray1 = 0x7f050007;
        public static final int gray2 = 0x7f050008;
        public static final int gray3 = 0x7f050009;
        public static final int line_gray = 0x7f05000a;
        public static final int moon_white = 0x7f05000b;
        public static final int nothing = 0x7f05000c;
        public static final int text_gray1 = 0x7f05000d;
        public static final int text_gray2 = 0x7f05000e;
        public static final int white = 0x7f05000f;
        public static final int white2 = 0x7f050010;
    }
    public static final class dimen {
        public static final int button_bar_height = 0x7f060000;
        public static final int chart_marginSide = 0x7f060001;
        public static final int chart_title_margintop = 0x7f060002;
        public static final int content_text_size = 0x7f060003;
        public static final int default_circle_view_size = 0x7f060004;
        public static final int dialog_text_size = 0x7f060005;
        public static final int dyration_padding = 0x7f060006;
        public static final int horizontalChart_side = 0x7f060007;
        public static final int label_text_size = 0x7f060008;
        public static final int padding_side = 0x7f060009;
        public static final int textview_padding = 0x7f06000a;
        public static final int title_text_size = 0x7f06000b;
        public static final int view_padding = 0x7f06000c;
        public static final int view_side = 0x7f06000d;
    }
    public static final class drawable {
        public static final int dialog_shape = 0x7f020000;
        public static final int item_contacts1 = 0x7f020001;
        public static final int item_contacts2 = 0x7f020002;
        public static final int sms_dialog_shape1 = 0x7f020003;
        public static final int sms_dialog_shape2 = 0x7f020004;
    }
    public static final class id {
        public static final int chart_missed_call = 0x7f09002e;
        public static final int chart_receive_frequently_char = 0x7f090052;
        public static final int chart_receive_frequently_word = 0x7f09004e;
        public static final int chart_send_frequently_char = 0x7f090050;
        public static final int chart_send_frequently_word = 0x7f09004c;
        public static final int chart_succeed_call = 0x7f090030;
        public static final int contacts_dialog = 0x7f09000c;
        public static final int count_keyword = 0x7f090004;
        public static final int id_contacts_back = 0x7f09000d;
        public static final int id_contacts_item_text = 0x7f090003;
        public static final int id_contacts_listview = 0x7f09000a;
        public static final int id_duration_incoming_day = 0x7f090024;
        public static final int id_duration_incoming_hour = 0x7f090023;
        public static final int id_duration_incoming_sec = 0x7f090022;
        public static final int id_duration_outgoing_day = 0x7f090027;
        public static final int id_duration_outgoing_hour = 0x7f090026;
        public static final int id_duration_outgoing_sec = 0x7f090025;
        public static final int id_duration_total_day = 0x7f090021;
        public static final int id_duration_total_hour = 0x7f090020;
        public static final int id_duration_total_sec = 0x7f09001f;
        public static final int id_first_sms_first = 0x7f090033;
        public static final int id_first_sms_first_content = 0x7f090035;
        public static final int id_first_sms_first_title = 0x7f090034;
        public static final int id_first_sms_sec = 0x7f090036;
        public static final int id_first_sms_sec_content = 0x7f090038;
        public static final int id_first_sms_sec_title = 0x7f090037;
        public static final int id_first_sms_third = 0x7f090039;
        public static final int id_first_sms_third_content = 0x7f09003b;
        public static final int id_first_sms_third_title = 0x7f09003a;
        public static final int id_last_sms_first = 0x7f090042;
        public static final int id_last_sms_first_content = 0x7f090044;
        public static final int id_last_sms_first_title = 0x7f090043;
        public static final int id_last_sms_sec = 0x7f090045;
        public static final int id_last_sms_sec_content = 0x7f090047;
        public static final int id_last_sms_sec_title = 0x7f090046;
        public static final int id_last_sms_third = 0x7f090048;
        public static final int id_last_sms_third_content = 0x7f09004a;
        public static final int id_last_sms_third_title = 0x7f090049;
        public static final int id_main_about_call = 0x7f090011;
        public static final int id_main_about_sms = 0x7f090010;
        public static final int id_main_sms_search = 0x7f090012;
        public static final int id_none_date_back = 0x7f09001d;
        public static final int id_resultcall_back = 0x7f090014;
        public static final int id_resultcall_saveimg = 0x7f090015;
        public static final int id_resultsms_back = 0x7f09001a;
        public static final int id_resultsms_saveimg = 0x7f09001b;
        public static final int ketword_ta_content = 0x7f090006;
        public static final int ketword_ta_title = 0x7f090005;
        public static final int ketword_wo_content = 0x7f090008;
        public static final int ketword_wo_title = 0x7f090007;
        public static final int keyword_back = 0x7f090017;
        public static final int keyword_listview = 0x7f090016;
        public static final int keyword_saveimg = 0x7f090018;
        public static final int layout_first_sms = 0x7f090032;
        public static final int layout_hour_count_ta = 0x7f09003d;
        public static final int layout_hour_count_wo = 0x7f09003f;
        public static final int layout_incoming_hour = 0x7f09002b;
        public static final int layout_last_sms = 0x7f090041;
        public static final int layout_outgoing_hour = 0x7f090029;
        public static final int layout_receive_frequently_char = 0x7f090051;
        public static final int layout_receive_frequently_word = 0x7f09004d;
        public static final int layout_result_call = 0x7f090013;
        public static final int layout_resultcall_duration = 0x7f09001e;
        public static final int layout_resultsms = 0x7f090019;
        public static final int layout_send_frequently_char = 0x7f09004f;
        public static final int layout_send_frequently_word = 0x7f09004b;
        public static final int logo = 0x7f09000f;
        public static final int missed_call = 0x7f09002d;
        public static final int none_keyword = 0x7f09001c;
        public static final int piechart_number = 0x7f090031;
        public static final int progress = 0x7f09000e;
        public static final int resultcall_hour_count = 0x7f090028;
        public static final int resultcall_incoming_hour = 0x7f09002c;
        public static final int resultcall_outgoing_hour = 0x7f09002a;
        public static final int resultsms_hour_count = 0x7f09003c;
        public static final int resultsms_hour_count_lineChart_ta = 0x7f09003e;
        public static final int resultsms_hour_count_lineChart_wo = 0x7f090040;
        public static final int search_back = 0x7f090001;
        public static final int search_confirm = 0x7f090002;
        public static final int search_edittext = 0x7f090000;
        public static final int show_contact_title = 0x7f090009;
        public static final int sideBar = 0x7f09000b;
        public static final int succeed_call = 0x7f09002f;
    }
    public static final class layout {
        public static final int dialog = 0x7f040000;
        public static final int item_contacts = 0x7f040001;
        public static final int item_keyword_chart = 0x7f040002;
        public static final int item_keyword_ta = 0x7f040003;
        public static final int item_keyword_title = 0x7f040004;
        public static final int item_keyword_wo = 0x7f040005;
        public static final int layout_contacts = 0x7f040006;
        public static final int layout_loading = 0x7f040007;
        public static final int layout_main = 0x7f040008;
        public static final int layout_result_call = 0x7f040009;
        public static final int layout_result_keyword = 0x7f04000a;
        public static final int layout_resultsms = 0x7f04000b;
        public static final int none_keyword = 0x7f04000c;
        public static final int none_sms = 0x7f04000d;
        public static final int result_call_duration = 0x7f04000e;
        public static final int result_call_hour_count = 0x7f04000f;
        public static final int result_call_missed_call = 0x7f040010;
        public static final int result_call_succeed_call = 0x7f040011;
        public static final int result_sms_count = 0x7f040012;
        public static final int result_sms_first = 0x7f040013;
        public static final int result_sms_hour = 0x7f040014;
        public static final int result_sms_last = 0x7f040015;
        public static final int result_sms_word = 0x7f040016;
    }
    public static final class mipmap {
        public static final int back = 0x7f030000;
        public static final int call = 0x7f030001;
        public static final int cancle = 0x7f030002;
        public static final int confirm = 0x7f030003;
        public static final int exit = 0x7f030004;
        public static final int icon_menu = 0x7f030005;
        public static final int icon_select_cancel = 0x7f030006;
        public static final int logo = 0x7f030007;
        public static final int logo_0 = 0x7f030008;
        public static final int remind = 0x7f030009;
        public static final int saveimg = 0x7f03000a;
        public static final int search = 0x7f03000b;
        public static final int sms = 0x7f03000c;
        public static final int title = 0x7f03000d;
    }
    public static final class string {
        public static final int about = 0x7f070000;
        public static final int analysis_call = 0x7f070001;
        public static final int analysis_sms = 0x7f070002;
        public static final int app_name = 0x7f070003;
        public static final int chart_receive_frequently_char = 0x7f070004;
        public static final int chart_receive_frequently_word = 0x7f070005;
        public static final int chart_send_frequently_char = 0x7f070006;
        public static final int chart_send_frequently_word = 0x7f070007;
        public static final int choice_contacts = 0x7f070008;
        public static final int count_keyword = 0x7f070009;
        public static final int count_sms = 0x7f07000a;
        public static final int dialog_title = 0x7f07000b;
        public static final int duration = 0x7f07000c;
        public static final int first_sms_first = 0x7f07000d;
        public static final int hour_count_ta = 0x7f07000e;
        public static final int hour_count_wo = 0x7f07000f;
        public static final int inDuration = 0x7f070010;
        public static final int incoming_hour = 0x7f070011;
        public static final int keyword_sms = 0x7f070012;
        public static final int last_sms_first = 0x7f070013;
        public static final int main_content = 0x7f070014;
        public static final int main_title = 0x7f070015;
        public static final int missed_call = 0x7f070016;
        public static final int none_keyword = 0x7f070017;
        public static final int none_sms = 0x7f070018;
        public static final int outDuration = 0x7f070019;
        public static final int outgoing_hour = 0x7f07001a;
        public static final int sms_search = 0x7f07001b;
        public static final int succeed_call = 0x7f07001c;
    }
    public static final class style {
        public static final int ContentTextView = 0x7f080000;
        public static final int DurationContent = 0x7f080001;
        public static final int DurationLabel = 0x7f080002;
        public static final int LabelTextView = 0x7f080003;
        public static final int Line = 0x7f080004;
        public static final int Line_Sec = 0x7f080005;
        public static final int TitleTextView = 0x7f080006;
        public static final int dialog = 0x7f080007;
    }
    public static final class styleable {
        public static final int[] CircleProgress = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int CircleProgress_color1 = 0;
        public static final int CircleProgress_color2 = 1;
        public static final int CircleProgress_color3 = 2;
    }
}
