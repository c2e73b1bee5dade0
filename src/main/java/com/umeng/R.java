package com.umeng;

public final class R
{
    private R()
    {
    }

    public static final class drawable
    {

        public static final int umeng_socialize_copy = 0x7f0701f5;
        public static final int umeng_socialize_copyurl = 0x7f0701f6;
        
        public static final int umeng_socialize_menu_default = 0x7f0701fa;
 
        public static final int umeng_socialize_btn_bg = 0x7f0701f4;

        public static final int umeng_socialize_edit_bg = 0x7f0701f8;
  
        public static final int umeng_socialize_more = 0x7f0701fb;

        public static final int umeng_socialize_share_music = 0x7f0701fe;
        public static final int umeng_socialize_share_video = 0x7f0701ff;
        public static final int umeng_socialize_share_web = 0x7f070200;

		public static final int umeng_socialize_back_icon = 0x7f0701f3;
        public static final int umeng_socialize_delete = 0x7f0701f7;

        private drawable()
        {
        }
    }

    public static final class id
    {


        public static final int umeng_socialize_share_bottom_area = 0x7f0803c6; 
        public static final int umeng_socialize_share_edittext = 0x7f0803c7;
        
        public static final int umeng_socialize_share_word_num = 0x7f0803c9;
        
        public static final int root = 0x7f080271;
        public static final int progress_bar_parent = 0x7f080264;
        
        private id()
        {
        }
        public static final int umeng_socialize_follow = 0x7f0803c4;
        public static final int umeng_socialize_share_titlebar = 0x7f0803c8;
        public static final int umeng_socialize_titlebar = 0x7f0803ca;
        public static final int umeng_share_icon = 0x7f0803c3;
        public static final int webView = 0x7f0803db; 
        public static final int umeng_back = 0x7f0803bf;
        public static final int umeng_share_btn = 0x7f0803c2;
        public static final int umeng_title = 0x7f0803cb;

		public static final int umeng_del = 0x7f0803c0;
	        public static final int umeng_image_edge = 0x7f0803c1;

	        public static final int umeng_web_title = 0x7f0803cc;
		
		public static final int socialize_image_view = 0x7f08029b;
	        public static final int socialize_text_view = 0x7f08029c;
		public static final int umeng_socialize_follow_check = 0x7f0803c5;
    }

    public static final class layout
    {
        public static final int umeng_socialize_share = 0x7f0b0110; 
 
        
        public static final int umeng_socialize_oauth_dialog = 0x7f0b010f;
        public static final int socialize_share_menu_item = 0x7f0b00b9;
		
      
        private layout()
        {
        }
    }

    public static final class string
    {
    
        
        public static final int umeng_socialize_sharetodouban = 0x7f0e00ea;
        public static final int umeng_socialize_sharetolinkin = 0x7f0e00eb;
        public static final int umeng_socialize_sharetorenren = 0x7f0e00ec;
        public static final int umeng_socialize_sharetosina = 0x7f0e00ed;
        public static final int umeng_socialize_sharetotencent = 0x7f0e00ee;

 	public static final int app_name = 0x7f0e001c;
        public static final int umeng_socialize_sharetotwitter = 0x7f0e00ef;
        

        private string()
        {
        }
    }

    public static final class style
    {

        public static final int umeng_socialize_popup_dialog = 0x7f0f02ed;
		public static final int Theme_UMDefault = 0x7f0f01e0;
        
        private style()
        {
        }
    }

}
