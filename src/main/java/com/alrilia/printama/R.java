package com.alrilia.printama;

public final class R {
  private R() {}

  public static final class color {
    public static final int colorAccent = 0x7f060064;

    public static final int colorBlack = 0x7f060068;

    public static final int colorBlackAlpha = 0x7f060069;

    public static final int colorBlue = 0x7f06006a;

    public static final int colorBrown = 0x7f06006b;

    public static final int colorError = 0x7f06006c;

    public static final int colorGray5 = 0x7f06006d;

    public static final int colorGrayB = 0x7f06006e;

    public static final int colorGrayC = 0x7f06006f;

    public static final int colorGrayD = 0x7f060070;

    public static final int colorGrayE = 0x7f060071;

    public static final int colorGrayFA = 0x7f060072;

    public static final int colorGreen = 0x7f060073;

    public static final int colorOrange = 0x7f060075;

    public static final int colorOrangeLight = 0x7f060076;

    public static final int colorOrangeLight2 = 0x7f060077;

    public static final int colorPrimary = 0x7f060078;

    public static final int colorPrimaryDark = 0x7f060079;

    public static final int colorPurple = 0x7f06007e;

    public static final int colorRed = 0x7f06007f;

    public static final int colorWhite = 0x7f060080;

    public static final int colorWhiteAlpha = 0x7f060081;

    public static final int colorYellow = 0x7f060082;

    public static final int mtrl_error = 0x7f06032b;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06034a;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_check_circle = 0x7f0800b2;

    public static final int ic_circle = 0x7f0800b3;

    private drawable() {}
  }

  public static final class id {
    public static final int btn_save_printer = 0x7f0a0080;

    public static final int btn_test_printer = 0x7f0a0085;

    public static final int iv_select_indicator = 0x7f0a012c;

    public static final int rv_device_list = 0x7f0a01da;

    public static final int tv_device_name = 0x7f0a0272;

    private id() {}
  }

  public static final class layout {
    public static final int activity_choose_printer = 0x7f0d001f;

    public static final int device_item = 0x7f0d0038;

    public static final int fragment_device_list = 0x7f0d003f;

    private layout() {}
  }

  public static final class string {
    public static final int hello_blank_fragment = 0x7f130059;

    private string() {}
  }
}
