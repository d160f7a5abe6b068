package com.brataren.client;

/**
 * Style resource ids, one int constant per style. The class is top-level and its name contains
 * '$', so other code refers to it as R$style, not R.style. The fields are static final ints set
 * from literals, so they are compile-time constants. Java copies them into every class that reads
 * them. If a value changes here, any class compiled against the old value keeps using it until
 * that class is recompiled too.
 */
public final class R$style {

	/**
	 * Each value must equal the id the packaged resource table gives that style. Hand-editing a
	 * number makes lookups resolve to a different style, or to none. Declaration order is not
	 * value order: these RtlOverlay ids sit among the low 2131230754 to 2131230767 values, not
	 * near the other R entries declared after them.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131230754;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131230761;

	/**
	 * Declared apart from its RtlOverlay neighbours, yet its value 2131230755 falls between
	 * theirs. Moving fields around the file changes nothing, since only the numbers identify
	 * styles.
	 */
	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131230755;

	/**
	 * Title is 2131230977 and Subtitle is 2131230976. The numbers run opposite to the declaration
	 * order, so one id can't be worked out from the field next to it.
	 */
	public static final int  TextAppearance_Widget_AppCompat_Toolbar_Title=2131230977;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230976;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230949;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230948;
	public static final int TextAppearance_AppCompat_Caption = 2131230914;
	/**
	 * All values here are positive. Android treats id 0 as "no resource", so a check such as id !=
	 * 0 sees every field of this class as set.
	 */
	public static final int TextAppearance_AppCompat_Small=2131230932;
	public static final int TextAppearance_AppCompat_Title_Inverse = 2131230937;
	
	/**
	 * Android turns the dots in a style name into underscores for the field name. This field can
	 * stand for a style written with dots, underscores or both. Search the resources for each
	 * spelling before renaming.
	 */
	public static final int TextAppearance_AppCompat_Title = 2131230936;
	
	public static final int TextAppearance_AppCompat_Body2 = 2131230912;
	/**
	 * Has the lowest value (2131230910) of the TextAppearance_AppCompat group, though it is
	 * declared after Title and Body2, which have higher values.
	 */
	public static final int TextAppearance_AppCompat = 2131230910;
	
	public static final int TextAppearance_AppCompat_Large_Inverse = 2131230922;
	
	public static final int TextAppearance_AppCompat_Menu = 2131230929;
	
	public static final int TextAppearance_AppCompat_Medium_Inverse = 2131230928;
	
	/**
	 * From here the fields mostly run in name order. Their values are still not one rising
	 * sequence, because groups with low values are scattered through it.
	 */
	public static final int ActionBarActivityStyle = 2131230837;
	public static final int ActionButton = 2131230838;
	public static final int AlertDialog_AppCompat = 2131230839;
	public static final int AlertDialog_AppCompat_Light = 2131230840;
	public static final int AnimBottom = 2131230841;
	public static final int Animation_AppCompat_Dialog = 2131230842;
	public static final int Animation_AppCompat_DropDownUp = 2131230843;
	public static final int AppBaseTheme = 2131230844;
	public static final int AppTheme = 2131230845;
	public static final int AppTheme_AppBarOverlay = 2131230846;
	public static final int AppTheme_PopupOverlay = 2131230847;
	public static final int AppTheme_Tab = 2131230848;
	public static final int Base_AlertDialog_AppCompat = 2131230849;
	public static final int Base_AlertDialog_AppCompat_Light = 2131230850;
	public static final int Base_Animation_AppCompat_Dialog = 2131230851;
	public static final int Base_Animation_AppCompat_DropDownUp = 2131230852;
	
	/**
	 * Background is 2131230854 and the shorter Base_DialogWindowTitle_AppCompat is 2131230853. The
	 * longer name has the higher id although it is declared first.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131230854;
	public static final int Base_DialogWindowTitle_AppCompat = 2131230853;
	public static final int Base_TextAppearance_AppCompat = 2131230768;
	public static final int Base_TextAppearance_AppCompat_Body1 = 2131230769;
	public static final int Base_TextAppearance_AppCompat_Body2 = 2131230770;
	/**
	 * This id, 2131230746, lies outside the 2131230768 to 2131230799 run that holds most
	 * Base_TextAppearance_AppCompat entries. Within one name group the values are not contiguous.
	 */
	public static final int Base_TextAppearance_AppCompat_Button = 2131230746;
	public static final int Base_TextAppearance_AppCompat_Caption = 2131230771;
	public static final int Base_TextAppearance_AppCompat_Display1 = 2131230772;
	public static final int Base_TextAppearance_AppCompat_Display2 = 2131230773;
	public static final int Base_TextAppearance_AppCompat_Display3 = 2131230774;
	public static final int Base_TextAppearance_AppCompat_Display4 = 2131230775;
	public static final int Base_TextAppearance_AppCompat_Headline = 2131230776;
	/**
	 * Base_TextAppearance_AppCompat_*_Inverse ids (2131230724 to 2131230729) sit far below their
	 * non-Inverse counterparts. Each Inverse style has an id of its own; none is derived from its
	 * base name.
	 */
	public static final int Base_TextAppearance_AppCompat_Inverse = 2131230724;
	public static final int Base_TextAppearance_AppCompat_Large = 2131230777;
	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131230725;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230778;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230779;
	public static final int Base_TextAppearance_AppCompat_Medium = 2131230780;
	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131230726;
	public static final int Base_TextAppearance_AppCompat_Menu = 2131230781;
	public static final int Base_TextAppearance_AppCompat_SearchResult = 2131230855;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131230782;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131230783;
	public static final int Base_TextAppearance_AppCompat_Small = 2131230784;
	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131230727;
	public static final int Base_TextAppearance_AppCompat_Subhead = 2131230785;
	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131230728;
	public static final int Base_TextAppearance_AppCompat_Title = 2131230786;
	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131230729;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230787;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230788;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230789;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230790;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230791;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230792;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230793;
	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131230856;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230794;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230795;
	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131230796;
	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230797;
	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230857;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230798;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230799;
	public static final int Base_ThemeOverlay_AppCompat = 2131230866;
	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131230867;
	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131230868;
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131230869;
	public static final int Base_ThemeOverlay_AppCompat_Light = 2131230870;
	public static final int Base_Theme_AppCompat = 2131230800;
	public static final int Base_Theme_AppCompat_CompactMenu = 2131230858;
	/**
	 * Base_Theme_AppCompat_Dialog (2131230730) and Base_Theme_AppCompat_Dialog_Alert (2131230859)
	 * differ by 129. Ids of related themes are not a fixed offset apart.
	 */
	public static final int Base_Theme_AppCompat_Dialog = 2131230730;
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131230722;
	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131230859;
	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131230860;
	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131230861;
	public static final int Base_Theme_AppCompat_Light = 2131230801;
	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131230862;
	public static final int Base_Theme_AppCompat_Light_Dialog = 2131230731;
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131230723;
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131230863;
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131230864;
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131230865;
	public static final int Base_V11_Theme_AppCompat_Dialog = 2131230732;
	public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131230733;
	public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131230742;
	public static final int Base_V12_Widget_AppCompat_EditText = 2131230743;
	public static final int Base_V21_Theme_AppCompat = 2131230802;
	public static final int Base_V21_Theme_AppCompat_Dialog = 2131230803;
	public static final int Base_V21_Theme_AppCompat_Light = 2131230804;
	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131230805;
	public static final int Base_V7_Theme_AppCompat = 2131230871;
	public static final int Base_V7_Theme_AppCompat_Dialog = 2131230872;
	public static final int Base_V7_Theme_AppCompat_Light = 2131230873;
	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131230874;
	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131230875;
	public static final int Base_V7_Widget_AppCompat_EditText = 2131230876;
	public static final int Base_Widget_AppCompat_ActionBar = 2131230877;
	public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131230878;
	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131230879;
	public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131230806;
	public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131230807;
	public static final int Base_Widget_AppCompat_ActionButton = 2131230808;
	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131230809;
	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131230810;
	public static final int Base_Widget_AppCompat_ActionMode = 2131230880;
	public static final int Base_Widget_AppCompat_ActivityChooserView = 2131230881;
	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131230744;
	public static final int Base_Widget_AppCompat_Button = 2131230811;
	public static final int Base_Widget_AppCompat_Button_Borderless = 2131230812;
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131230813;
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131230882;
	public static final int Base_Widget_AppCompat_Button_Small = 2131230814;
	
	public static final int Base_Widget_AppCompat_ButtonBar = 2131230815;
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131230883;
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131230816;
	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131230817;
	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131230884;
	/**
	 * 2131230720 is the smallest value in the class. Every other value lies between this and
	 * 2131231105.
	 */
	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131230720;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131230885;
	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131230818;
	public static final int Base_Widget_AppCompat_EditText = 2131230745;
	public static final int Base_Widget_AppCompat_Light_ActionBar = 2131230886;
	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131230887;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131230888;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131230819;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230820;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131230821;
	public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131230822;
	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131230823;
	public static final int Base_Widget_AppCompat_ListPopupWindow = 2131230824;
	public static final int Base_Widget_AppCompat_ListView = 2131230825;
	public static final int Base_Widget_AppCompat_ListView_DropDown = 2131230826;
	public static final int Base_Widget_AppCompat_ListView_Menu = 2131230827;
	public static final int Base_Widget_AppCompat_PopupMenu = 2131230828;
	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131230829;
	public static final int Base_Widget_AppCompat_PopupWindow = 2131230889;
	public static final int Base_Widget_AppCompat_ProgressBar = 2131230734;
	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131230735;
	public static final int Base_Widget_AppCompat_RatingBar = 2131230830;
	public static final int Base_Widget_AppCompat_SearchView = 2131230890;
	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131230891;
	public static final int Base_Widget_AppCompat_Spinner = 2131230736;
	public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230831;
	public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131230832;
	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131230833;
	public static final int Base_Widget_AppCompat_Toolbar = 2131230892;
	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131230834;
	public static final int Base_Widget_Design_TabLayout = 2131230893;
	public static final int Button = 2131230894;
	public static final int Button_Submit = 2131230895;
	public static final int CardView = 2131230896;
	public static final int CardView_Dark = 2131230897;
	public static final int CardView_Light = 2131230898;
	public static final int CustomCirclePageIndicator = 2131230899;
	public static final int GPlusProgressBar = 2131230900;
	public static final int HotWordsItem = 2131230901;
	public static final int MyDialogStyleBottom = 2131230902;
	public static final int NewHotWordsItem = 2131230903;
	/**
	 * Platform_AppCompat and Platform_AppCompat_Light take 2131230737 and 2131230738.
	 * Platform_ThemeOverlay_* fall much later, at 2131230835 and 2131230836.
	 */
	public static final int Platform_AppCompat = 2131230737;
	

	public static final int Platform_AppCompat_Light = 2131230738;
	public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131230835;
	public static final int Platform_ThemeOverlay_AppCompat_Light = 2131230836;
	public static final int Platform_V11_AppCompat = 2131230739;
	public static final int Platform_V11_AppCompat_Light = 2131230740;
	public static final int Platform_V14_AppCompat = 2131230747;
	public static final int Platform_V14_AppCompat_Light = 2131230748;
	public static final int PopupAnimation = 2131230904;
	public static final int RelativeTag = 2131230905;
	public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131230756;
	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131230757;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131230758;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131230759;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131230760;
	
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131230762;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131230763;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131230764;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131230765;
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131230766;
	public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131230767;
	public static final int SPB = 2131230741;
	public static final int SmoothProgressBar = 2131230906;
	public static final int StyledIndicators = 2131230907;
	public static final int SwipeBackLayout = 2131230908;
	/**
	 * A style named only TextAppearance has its own id, 2131230909. It is not the base of the
	 * TextAppearance_* fields, whose ids start higher and also include much lower values such as
	 * 2131230749.
	 */
	public static final int TextAppearance = 2131230909;
	
	public static final int TextAppearance_AppCompat_Body1 = 2131230911;
	public static final int TextAppearance_AppCompat_Button = 2131230913;
	
	
	public static final int TextAppearance_AppCompat_Display1 = 2131230915;
	public static final int TextAppearance_AppCompat_Display2 = 2131230916;
	public static final int TextAppearance_AppCompat_Display3 = 2131230917;
	public static final int TextAppearance_AppCompat_Display4 = 2131230918;
	public static final int TextAppearance_AppCompat_Headline = 2131230919;
	public static final int TextAppearance_AppCompat_Inverse = 2131230920;
	public static final int TextAppearance_AppCompat_Large = 2131230921;
	
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131230923;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131230924;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230925;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230926;
	public static final int TextAppearance_AppCompat_Medium = 2131230927;
	
	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131230930;
	public static final int TextAppearance_AppCompat_SearchResult_Title = 2131230931;
	
	public static final int TextAppearance_AppCompat_Small_Inverse = 2131230933;
	
	public static final int TextAppearance_AppCompat_Subhead = 2131230934;
	public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131230935;
	
	
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230938;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230939;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230940;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230941;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230942;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230943;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131230944;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230945;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131230946;
	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131230947;
	
	
	public static final int TextAppearance_AppCompat_Widget_Switch = 2131230950;
	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230951;
	public static final int TextAppearance_BrandTitle = 2131230952;
	public static final int TextAppearance_CategoryBrandTab = 2131230953;
	public static final int TextAppearance_CategoryTitle = 2131230954;
	public static final int TextAppearance_CommentContent = 2131230955;
	public static final int TextAppearance_CommentTitle = 2131230956;
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131230957;
	public static final int TextAppearance_Design_Error = 2131230958;
	public static final int TextAppearance_Design_Hint = 2131230959;
	public static final int TextAppearance_Design_Snackbar_Action = 2131230960;
	public static final int TextAppearance_Design_Snackbar_Message = 2131230961;
	public static final int TextAppearance_Design_Tab = 2131230962;
	public static final int TextAppearance_EditText = 2131230963;
	public static final int TextAppearance_HomeBannerTitle = 2131230964;
	public static final int TextAppearance_HomeCardTitle = 2131230965;
	public static final int TextAppearance_HomePageSign = 2131230966;
	public static final int TextAppearance_HomeTab = 2131230967;
	public static final int TextAppearance_NavigationTitle = 2131230968;
	public static final int TextAppearance_NewSearchItem = 2131230969;
	public static final int TextAppearance_SearchItem = 2131230970;
	/**
	 * The StatusBar_EventContent ids (2131230749 to 2131230753) sit in the low block, far from the
	 * 2131230952 to 2131230981 run of the surrounding TextAppearance_* fields.
	 */
	public static final int TextAppearance_StatusBar_EventContent = 2131230749;
	public static final int TextAppearance_StatusBar_EventContent_Info = 2131230750;
	public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131230751;
	public static final int TextAppearance_StatusBar_EventContent_Time = 2131230752;
	public static final int TextAppearance_StatusBar_EventContent_Title = 2131230753;
	public static final int TextAppearance_SubjectContent = 2131230971;
	public static final int TextAppearance_SubjectTitle = 2131230972;
	public static final int TextAppearance_ThumbnailContent = 2131230973;
	public static final int TextAppearance_ThumbnailTitle = 2131230974;
	
	/**
	 * Above is ExpandedMenu_Item at 2131230975. The two Toolbar ids declared at the top of the
	 * class (2131230976 and 2131230977) fill the gap up to TextAppearance_detailContent at
	 * 2131230978.
	 */
	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230975;
	
	public static final int TextAppearance_detailContent = 2131230978;
	public static final int TextAppearance_detailContentSmall = 2131230979;
	public static final int TextAppearance_detailContentTitle = 2131230980;
	public static final int TextAppearance_detailTitle = 2131230981;
	public static final int Theme_AppCompat = 2131230982;
	public static final int Theme_AppCompat_CompactMenu = 2131230983;
	public static final int Theme_AppCompat_Dialog = 2131230984;
	/**
	 * DialogWhenLarge is 2131230987, after Dialog_Alert (985) and Dialog_MinWidth (986), though it
	 * is declared before them. A new or removed Dialog theme can shift all four.
	 */
	public static final int Theme_AppCompat_DialogWhenLarge = 2131230987;
	public static final int Theme_AppCompat_Dialog_Alert = 2131230985;
	public static final int Theme_AppCompat_Dialog_MinWidth = 2131230986;
	public static final int Theme_AppCompat_Light = 2131230988;
	public static final int Theme_AppCompat_Light_DarkActionBar = 2131230989;
	public static final int Theme_AppCompat_Light_Dialog = 2131230990;
	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131230993;
	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131230991;
	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131230992;
	public static final int Theme_AppCompat_Light_NoActionBar = 2131230994;
	public static final int Theme_AppCompat_NoActionBar = 2131230995;
	public static final int Theme_NoBackgroundAndTitleMain = 2131230996;
	public static final int Theme_SmoothProgressBarDefaults = 2131230997;
	public static final int Theme_newsearchresult = 2131230998;
	public static final int ThemeOverlay_AppCompat = 2131230999;
	public static final int ThemeOverlay_AppCompat_ActionBar = 2131231000;
	public static final int ThemeOverlay_AppCompat_Dark = 2131231001;
	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131231002;
	public static final int ThemeOverlay_AppCompat_Light = 2131231003;
	public static final int Universal_Widget_ProgressBar = 2131231004;
	public static final int Widget_AppCompat_ActionBar = 2131231005;
	public static final int Widget_AppCompat_ActionBar_Solid = 2131231006;
	public static final int Widget_AppCompat_ActionBar_TabBar = 2131231007;
	public static final int Widget_AppCompat_ActionBar_TabText = 2131231008;
	public static final int Widget_AppCompat_ActionBar_TabView = 2131231009;
	public static final int Widget_AppCompat_ActionButton = 2131231010;
	public static final int Widget_AppCompat_ActionButton_CloseMode = 2131231011;
	public static final int Widget_AppCompat_ActionButton_Overflow = 2131231012;
	public static final int Widget_AppCompat_ActionMode = 2131231013;
	public static final int Widget_AppCompat_ActivityChooserView = 2131231014;
	public static final int Widget_AppCompat_AutoCompleteTextView = 2131231015;
	public static final int Widget_AppCompat_Button = 2131231016;
	public static final int Widget_AppCompat_Button_Borderless = 2131231017;
	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131231018;
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131231019;
	public static final int Widget_AppCompat_Button_Small = 2131231020;
	public static final int Widget_AppCompat_ButtonBar = 2131231021;
	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131231022;
	public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131231023;
	public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131231024;
	public static final int Widget_AppCompat_CompoundButton_Switch = 2131231025;
	public static final int Widget_AppCompat_DrawerArrowToggle = 2131231026;
	public static final int Widget_AppCompat_DropDownItem_Spinner = 2131231027;
	public static final int Widget_AppCompat_EditText = 2131231028;
	public static final int Widget_AppCompat_Light_ActionBar = 2131231029;
	public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131231030;
	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131231031;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131231032;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131231033;
	public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131231034;
	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131231035;
	public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131231036;
	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131231037;
	public static final int Widget_AppCompat_Light_ActionButton = 2131231038;
	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131231039;
	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131231040;
	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131231041;
	public static final int Widget_AppCompat_Light_ActivityChooserView = 2131231042;
	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131231043;
	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131231044;
	public static final int Widget_AppCompat_Light_ListPopupWindow = 2131231045;
	public static final int Widget_AppCompat_Light_ListView_DropDown = 2131231046;
	public static final int Widget_AppCompat_Light_PopupMenu = 2131231047;
	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131231048;
	public static final int Widget_AppCompat_Light_SearchView = 2131231049;
	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131231050;
	public static final int Widget_AppCompat_ListPopupWindow = 2131231051;
	public static final int Widget_AppCompat_ListView = 2131231052;
	public static final int Widget_AppCompat_ListView_DropDown = 2131231053;
	public static final int Widget_AppCompat_ListView_Menu = 2131231054;
	public static final int Widget_AppCompat_PopupMenu = 2131231055;
	public static final int Widget_AppCompat_PopupMenu_Overflow = 2131231056;
	public static final int Widget_AppCompat_PopupWindow = 2131231057;
	public static final int Widget_AppCompat_ProgressBar = 2131231058;
	public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131231059;
	public static final int Widget_AppCompat_RatingBar = 2131231060;
	public static final int Widget_AppCompat_SearchView = 2131231061;
	public static final int Widget_AppCompat_SearchView_ActionBar = 2131231062;
	public static final int Widget_AppCompat_Spinner = 2131231063;
	public static final int Widget_AppCompat_Spinner_DropDown = 2131231064;
	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131231065;
	public static final int Widget_AppCompat_Spinner_Underlined = 2131231066;
	public static final int Widget_AppCompat_TextView_SpinnerItem = 2131231067;
	public static final int Widget_AppCompat_Toolbar = 2131231068;
	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131231069;
	public static final int Widget_Design_AppBarLayout = 2131231070;
	public static final int Widget_Design_CollapsingToolbar = 2131231071;
	public static final int Widget_Design_CoordinatorLayout = 2131231072;
	public static final int Widget_Design_FloatingActionButton = 2131231073;
	public static final int Widget_Design_NavigationView = 2131231074;
	public static final int Widget_Design_ScrimInsetsFrameLayout = 2131231075;
	public static final int Widget_Design_Snackbar = 2131231076;
	/**
	 * This value, 2131230721, is second lowest in the class. It is nowhere near the other
	 * Widget_Design_* ids (2131231070 to 2131231077), so don't assume a shared range when matching
	 * ids to names.
	 */
	public static final int Widget_Design_TabLayout = 2131230721;
	public static final int Widget_Design_TextInputLayout = 2131231077;
	/**
	 * From here the field names are lowercase. They still follow Java identifier rules, with
	 * underscores standing for the dots of the style names, and take the highest ids, 2131231078
	 * to 2131231105.
	 */
	public static final int account_content_text = 2131231078;
	public static final int account_pwd_content = 2131231079;
	public static final int actionbarTheme = 2131231080;
	public static final int anim_bottom_menu = 2131231081;
	public static final int animation_fade = 2131231082;
	public static final int bg_new_search = 2131231083;
	public static final int bg_otheruser = 2131231084;
	public static final int bg_search = 2131231085;
	public static final int bg_transparent = 2131231086;
	public static final int brand_selection_transparent = 2131231087;
	public static final int expandable_arrow = 2131231088;
	public static final int homeTopBannerStyle = 2131231089;
	public static final int loading_dialog = 2131231090;
	public static final int old_bg_transparent = 2131231091;
	public static final int phoneandemail_content = 2131231092;
	public static final int progress_dialog = 2131231093;
	public static final int testStyle = 2131231094;
	public static final int test_transpare = 2131231095;
	public static final int transparent = 2131231096;
	public static final int uc_content = 2131231097;
	public static final int uc_content_left_img = 2131231098;
	public static final int uc_content_text = 2131231099;
	public static final int uc_edit_text_title = 2131231100;
	public static final int ucpub_float_tap = 2131231101;
	public static final int user_btn = 2131231102;
	public static final int user_edit = 2131231103;
	public static final int user_login_edit = 2131231104;
	/**
	 * 2131231105 is the largest value in the class. It is still far below Integer.MAX_VALUE
	 * (2147483647), so every id fits in an int and stays positive.
	 */
	public static final int user_text_btn = 2131231105;
	
}
