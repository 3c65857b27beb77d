package com.quatarex.linedance;

public final class R {

    private R() {}

    public static final class color {
          private color() {}
          public static int black = 2131034145;
          public static int purple_200 = 2131034736;
          public static int purple_500 = 2131034737;
          public static int purple_700 = 2131034738;
          public static int teal_200 = 2131034751;
          public static int teal_700 = 2131034752;
          public static int white = 2131034755;
    }
    public static final class drawable {
          private drawable() {}
          public static int about = 2131165304;
          public static int about1 = 2131165305;
          public static int about2 = 2131165306;
          public static int about3 = 2131165307;
          public static int back_button = 2131165310;
          public static int bg = 2131165311;
          public static int character = 2131165320;
          public static int characterhide = 2131165321;
          public static int gameover = 2131165327;
          public static int ic_launcher_background = 2131165332;
          public static int ic_launcher_foreground = 2131165333;
          public static int icon = 2131165342;
          public static int lineblue = 2131165343;
          public static int linegreen = 2131165344;
          public static int lineorange = 2131165345;
          public static int linepink = 2131165346;
          public static int linepurle = 2131165347;
          public static int menubg = 2131165369;
          public static int menuofrecord = 2131165370;
          public static int music = 2131165408;
          public static int nonmusci = 2131165410;
          public static int pause = 2131165423;
          public static int pausebg = 2131165424;
          public static int ready1 = 2131165425;
          public static int ready2 = 2131165426;
          public static int ready3 = 2131165427;
          public static int score = 2131165428;
          public static int showrecordbg = 2131165429;
          public static int time = 2131165431;
          public static int welcome = 2131165434;
    }
    public static final class id {
        private id() {}
        public static int gameView = 2131230917;
        public static int icon = 2131230932;
        public static int start = 2131231133;
        public static int versionTv = 2131231195;
    }
    public static final class layout {
          private layout() {}
          public static int activity_game = 2131427356;
          public static int activity_main = 2131427357;
    }
    public static final class mipmap {
          private mipmap() {}
          public static int ic_launcher = 2131558400;
          public static int ic_launcher_round = 2131558401;
          public static int icon = 2131558402;
          public static int start = 2131558403;
    }
    public static final class string {
          private string() {}
          public static int am = 2131689499;
          public static int app_name = 2131689501;
          public static int extra = 2131689516;
          public static int fail = 2131689519;
          public static int host = 2131689521;
          public static int name = 2131689619;
          public static int page = 2131689620;
          public static int path = 2131689622;
          public static int pause = 2131689627;
          public static int pm = 2131689628;
          public static int start = 2131689635;
          public static int success = 2131689637;
          public static int version = 2131689638;
    }
    public static final class style {
          private style() {}
          public static int Theme_ImageTranslucentTheme = 2131755544;
          public static int Theme_LineDance = 2131755545;
    }
    public static final class xml {
          private xml() {}
          public static int backup_rules = 2131886080;
          public static int data_extraction_rules = 2131886081;
    }
}
