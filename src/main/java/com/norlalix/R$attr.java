package com.norlalix;

/**
 * Attribute resource IDs, type 0x01. As static final int constants they are inlined into every
 * class that reads them when that class is compiled, so a changed value only reaches callers that
 * are rebuilt. IDs can change when resources are added or removed, so they must not be persisted.
 */
public final class R$attr {
	/**
	 * An attribute ID names a key, not a value. The style or value it stands for is resolved
	 * through the current theme, for example with Theme.resolveAttribute.
	 */
	public static final int absListViewStyle = 0x7f010081;
	/**
	 * Divider for separating items in the action bar
	 */
	public static final int actionBarDivider = 0x7f01000b;
	/**
	 * Drawable used with the default ActionBar item styles
	 */
	public static final int actionBarItemBackground = 0x7f01000c;
	/**
	 * Default action bar size value
	 */
	public static final int actionBarSize = 0x7f01000a;
	/**
	 * Style for split action bar
	 */
	public static final int actionBarSplitStyle = 0x7f010008;
	/**
	 * Reference to the style for the base ActionBar
	 */
	public static final int actionBarStyle = 0x7f010007;
	/**
	 * Style for the action bar in tabbed mode.
	 */
	public static final int actionBarTabBarStyle = 0x7f010004;
	/**
	 * Reference to a style for individual Tabs
	 */
	public static final int actionBarTabStyle = 0x7f010003;
	/**
	 * Text color, typeface, size, and style for action bar tabs.
	 */
	public static final int actionBarTabTextStyle = 0x7f010005;
	/**
	 * Reference to style containing all the theming specific resources for the
	 * ActionBar
	 */
	public static final int actionBarWidgetTheme = 0x7f010009;
	public static final int actionButtonStyle = 0x7f010012;
	public static final int actionMenuTextAppearance = 0x7f01000d;
	public static final int actionMenuTextColor = 0x7f01000e;
	/**
	 * Reference to a style for the drop down list
	 */
	public static final int actionDropDownStyle = 0x7f010043;
	/**
	 * Reference to a layout for an action.
	 */
	public static final int actionLayout = 0x7f01004a;
	/**
	 * Background drawable to use for action mode UI
	 */
	public static final int actionModeBackground = 0x7f010038;
	/**
	 * Reference to a style for ActionMode close button
	 */
	public static final int actionModeCloseButtonStyle = 0x7f010037;
	/**
	 * ActionMode close button drawable.
	 */
	public static final int actionModeCloseDrawable = 0x7f01003a;
	public static final int actionModeCopyDrawable = 0x7f01003c;
	public static final int actionModeCutDrawable = 0x7f01003b;
	public static final int actionModeFindDrawable = 0x7f010040;
	public static final int actionModePasteDrawable = 0x7f01003d;
	public static final int actionModePopupWindowStyle = 0x7f010042;
	public static final int actionModeSelectAllDrawable = 0x7f01003e;
	public static final int actionModeShareDrawable = 0x7f01003f;
	/**
	 * Background drawable to use for action mode UI in the lower split bar
	 */
	public static final int actionModeSplitBackground = 0x7f010039;
	public static final int actionModeStyle = 0x7f010036;
	public static final int actionModeWebSearchDrawable = 0x7f010041;
	public static final int actionOverflowButtonStyle = 0x7f010006;
	/**
	 * Name of the class implementing the ActionProvider associated with this
	 * item.
	 */
	public static final int actionProviderClass = 0x7f01004c;
	/**
	 * Name of the class implementing an action view associated with this item.
	 */
	public static final int actionViewClass = 0x7f01004b;
	public static final int activityChooserViewStyle = 0x7f010068;
	/**
	 * Background drawable for the ActionBar
	 */
	public static final int background = 0x7f01002b;
	/**
	 * Background drawable for a split action bar.
	 */
	public static final int backgroundSplit = 0x7f01002d;
	/**
	 * Background drawable shown only when the ActionBar is in stacked mode.
	 */
	public static final int backgroundStacked = 0x7f01002c;
	public static final int buttonBarButtonStyle = 0x7f010014;
	public static final int buttonBarStyle = 0x7f010013;
	public static final int cacheColorHint = 0x7f010092;
	public static final int choiceMode = 0x7f010095;
	public static final int customNavigationLayout = 0x7f01002e;
	public static final int disableChildrenWhenDisabled = 0x7f010050;
	/**
	 * Options affecting how the action bar is displayed.
	 */
	public static final int displayOptions = 0x7f010024;
	public static final int divider = 0x7f01002a;
	public static final int dividerHeight = 0x7f010097;
	/**
	 * Drawable to use for generic horizontal dividers
	 */
	public static final int dividerHorizontal = 0x7f010017;
	public static final int dividerPadding = 0x7f010052;
	/**
	 * Drawable to use for generic vertical dividers
	 */
	public static final int dividerVertical = 0x7f010016;
	/**
	 * Whether the selector should be displayed on top of ListView children.
	 */
	public static final int drawSelectorOnTop = 0x7f01008d;
	public static final int dropDownListViewStyle = 0x7f01001d;
	public static final int dropdownListPreferredItemHeight = 0x7f010044;
	public static final int edgeSlide = 0x7f01007b;
	public static final int edgeSlideWidth = 0x7f01007c;
	public static final int expandActivityOverflowButtonDrawable = 0x7f010067;
	public static final int fastScrollAlwaysVisible = 0x7f010096;
	public static final int fastScrollEnabled = 0x7f010093;
	public static final int footerDividersEnabled = 0x7f010099;
	public static final int headerDividersEnabled = 0x7f010098;
	/**
	 * This ID carries package 0x7f. It is therefore a different key from the framework attribute
	 * of the same name, whose ID starts with 0x01.
	 */
	public static final int height = 0x7f010022;
	/**
	 * Reference to a drawable that will be used to display a home-as-up
	 * indicator within the ActionBar.
	 */
	public static final int homeAsUpIndicator = 0x7f01000f;
	/**
	 * Specifies a layout to use for the "home" section of the container.
	 */
	public static final int homeLayout = 0x7f01002f;
	/**
	 * A drawable to use as the icon.
	 */
	public static final int icon = 0x7f010028;
	public static final int iconifiedByDefault = 0x7f010056;
	/**
	 * Default style for the indeterminate ProgressBar.
	 */
	public static final int indeterminateProgressStyle = 0x7f010031;
	public static final int initialActivityCount = 0x7f010066;
	/**
	 * This is an app attribute under 0x7f, separate from the framework interpolator attribute.
	 */
	public static final int interpolator = 0x7f01007e;
	public static final int isLightTheme = 0x7f010055;
	/**
	 * Its place among the names starting with "i" has no effect; only the value counts.
	 */
	public static final int textAllCaps = 0x7f010069;
	public static final int itemPadding = 0x7f010033;
	/**
	 * The layout_ prefix gets no special treatment here; the ID is an ordinary app attribute under
	 * 0x7f.
	 */
	public static final int layout_role = 0x7f010076;
	/**
	 * Drawable used as a background for selected list items.
	 */
	public static final int listChoiceBackgroundIndicator = 0x7f010048;
	public static final int listPopupWindowStyle = 0x7f01001e;
	public static final int listPreferredItemHeight = 0x7f010018;
	public static final int listPreferredItemHeightLarge = 0x7f01001a;
	public static final int listPreferredItemHeightSmall = 0x7f010019;
	/**
	 * The preferred padding along the left edge of list items.
	 */
	public static final int listPreferredItemPaddingLeft = 0x7f01001b;
	/**
	 * The preferred padding along the right edge of list items.
	 */
	public static final int listPreferredItemPaddingRight = 0x7f01001c;
	public static final int listSelector = 0x7f01008c;
	public static final int listViewStyle = 0x7f010082;
	/**
	 * A drawable to use as the logo.
	 */
	public static final int logo = 0x7f010029;
	/**
	 * Defines the maximum value the progress can take.
	 */
	public static final int max = 0x7f010071;
	public static final int navigationMode = 0x7f010023;
	/**
	 * This is the highest entry in this class (0x9b, next to overScrollHeader at 0x9a).
	 */
	public static final int overScrollFooter = 0x7f01009b;
	public static final int overScrollHeader = 0x7f01009a;
	public static final int paddingEnd = 0x7f010035;
	public static final int paddingStart = 0x7f010034;
	public static final int panelMenuListTheme = 0x7f010047;
	public static final int panelMenuListWidth = 0x7f010046;
	public static final int plaColumnNumber = 0x7f010083;
	public static final int plaColumnPaddingLeft = 0x7f010085;
	public static final int plaColumnPaddingRight = 0x7f010086;
	public static final int plaLandscapeColumnNumber = 0x7f010084;
	/**
	 * Defines the default popup menus style.
	 */
	public static final int popupMenuStyle = 0x7f010045;
	public static final int popupPromptView = 0x7f01004f;
	public static final int primaryShadowDrawable = 0x7f010079;
	/**
	 * The width (for a vertical drawer) or height (for a horizontal drawer) of
	 * the primary sliding drawer shadow.
	 */
	public static final int primaryShadowWidth = 0x7f010077;
	public static final int progress = 0x7f010072;
	public static final int progressBarPadding = 0x7f010032;
	public static final int progressBarStyle = 0x7f010030;
	/**
	 * text to display in the prompt view
	 */
	public static final int prompt = 0x7f01004d;
	public static final int ptrArrowMarginRight = 0x7f010089;
	public static final int ptrHeight = 0x7f010087;
	public static final int ptrLastUpdateTextSize = 0x7f01008b;
	public static final int ptrSpinnerMarginRight = 0x7f010088;
	public static final int ptrTextSize = 0x7f01008a;
	/**
	 * An optional query hint string to be displayed in the empty query field.
	 */
	public static final int queryHint = 0x7f010057;
	public static final int roundColor = 0x7f01006c;
	public static final int roundProgressColor = 0x7f01006d;
	public static final int roundWidth = 0x7f01006e;
	public static final int scrollingCache = 0x7f01008f;
	public static final int searchDropdownBackground = 0x7f010058;
	public static final int searchResultListItemHeight = 0x7f010061;
	public static final int searchViewAutoCompleteTextView = 0x7f010065;
	public static final int searchViewCloseIcon = 0x7f010059;
	public static final int searchViewEditQuery = 0x7f01005d;
	public static final int searchViewEditQueryBackground = 0x7f01005e;
	public static final int searchViewGoIcon = 0x7f01005a;
	public static final int searchViewSearchIcon = 0x7f01005b;
	public static final int searchViewTextField = 0x7f01005f;
	public static final int searchViewTextFieldRight = 0x7f010060;
	public static final int searchViewVoiceIcon = 0x7f01005c;
	public static final int secondaryShadowDrawable = 0x7f01007a;
	/**
	 * The width (for a vertical drawer) or height (for a horizontal drawer) of
	 * the secondary sliding drawer shadow.
	 */
	public static final int secondaryShadowWidth = 0x7f010078;
	/**
	 * Background drawable for borderless standard menu items.
	 */
	public static final int selectableItemBackground = 0x7f010015;
	/**
	 * Whether an action should be shown as a button in the action bar.
	 */
	public static final int showAsAction = 0x7f010049;
	/**
	 * Setting that controls display of dividers.
	 */
	public static final int showDividers = 0x7f010051;
	/**
	 * Specifies the slide direction.
	 */
	public static final int slideDirection = 0x7f01007d;
	public static final int slideMenuStyle = 0x7f010075;
	public static final int smoothScrollbar = 0x7f010094;
	public static final int spinnerDropDownItemStyle = 0x7f010054;
	/**
	 * The mode for a spinner
	 */
	public static final int spinnerMode = 0x7f01004e;
	/**
	 * Default Spinner style.
	 */
	public static final int spinnerStyle = 0x7f010053;
	/**
	 * Whether the list stack items from bottom. Used by TranscriptMode.
	 */
	public static final int stackFromBottom = 0x7f01008e;
	public static final int style = 0x7f010074;
	/**
	 * A secondary label to use in combination with the logo or title.
	 */
	public static final int subtitle = 0x7f010025;
	/**
	 * Text color, typeface, size, and style for the action bar subtitle.
	 */
	public static final int subtitleTextStyle = 0x7f010027;
	public static final int textAppearanceLargePopupMenu = 0x7f010010;
	public static final int textAppearanceListItem = 0x7f01001f;
	public static final int textAppearanceListItemSmall = 0x7f010020;
	public static final int textAppearanceSearchResultSubtitle = 0x7f010063;
	public static final int textAppearanceSearchResultTitle = 0x7f010062;
	public static final int textAppearanceSmallPopupMenu = 0x7f010011;
	/**
	 * This is an app attribute under 0x7f, distinct from android.R.attr.textColor.
	 */
	public static final int textColor = 0x7f01006f;
	/**
	 * Default color of text url in search results
	 */
	public static final int textColorSearchUrl = 0x7f010064;
	public static final int textFilterEnabled = 0x7f010090;
	public static final int textIsDisplayable = 0x7f010073;
	/**
	 * This is an app attribute under 0x7f, distinct from android.R.attr.textSize.
	 */
	public static final int textSize = 0x7f010070;

	/**
	 * Like height, this ID uses package 0x7f and does not refer to the framework title attribute.
	 */
	public static final int title = 0x7f010021;
	/**
	 * Text color, typeface, size, and style for the action bar title.
	 */
	public static final int titleTextStyle = 0x7f010026;
	/**
	 * Mode for "transcript mode", where the list automatically scroll to the
	 * bottom as new items are added.
	 */
	public static final int transcriptMode = 0x7f010091;
	public static final int vpiCirclePageIndicatorStyle = 0x7f01006a;
	public static final int vpiIconPageIndicatorStyle = 0x7f01006b;
	/**
	 * This is the lowest attribute ID (entry 0), although it is last by name. Any int[] of these
	 * IDs passed to obtainStyledAttributes must be sorted by ascending ID, so this entry goes
	 * first.
	 */
	public static final int windowActionBar = 0x7f010000;
	/**
	 * Flag indicating whether this ActionBarActivity's action bar should
	 * overlay application content.
	 */
	public static final int windowActionBarOverlay = 0x7f010001;
	/**
	 * Flag indicating whether action bar should use a split layout on a narrow
	 * screen.
	 */
	public static final int windowSplitActionBar = 0x7f010002;
	/**
	 * xyscale_x and xyscale_y have consecutive IDs (entries 0x7f and 0x80). Code must not depend
	 * on that adjacency, because the numbering can change when resources change.
	 */
	public static final int xyscale_x = 0x7f01007f;

	public static final int xyscale_y = 0x7f010080;
}
