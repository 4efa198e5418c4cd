package com.download.library;

public final class R {

  private R(){}

  public static final class string {
    public static final int download_current_downloading_progress = 2131821034;
    public static final int download_click_open = 2131821030;
    public static final int download_coming_soon_download = 2131821031;
    public static final int download_current_downloaded_length = 2131821033;
    public static final int download_file_download = 2131821037;
    public static final int download_paused = 2131821042;
    public static final int download_tips = 2131821043;
    public static final int download_trickter = 2131821044;
    public static final int download_download_fail = 2131821035;

    private string(){}
  }

  public static final class xml {
    public static final int download_files_public = 2132017153;

    private xml(){}
  }
}
