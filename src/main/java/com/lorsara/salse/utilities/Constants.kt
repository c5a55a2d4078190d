package com.lorsara.salse.utilities

import com.lorsara.salse.R

/**
 * Fixed values shared by the screens. The *String sets are the ids the server sends; the Int sets
 * are the app's own view types and modes, mapped from those ids where both exist.
 */
object Constants {

    /**
     * Bottom tab icons, in the order of R.array.tab_name: home, favorites, live, cart, member.
     */
    val mTabIconsNormal = intArrayOf(
        R.drawable.tab_home_n,
        R.drawable.ic_tab_heart,
        R.drawable.tab_time_n,
        R.drawable.tab_cart_n,
        R.drawable.tab_user_n
    )
    val mTabIconsSelected = intArrayOf(
        R.drawable.tab_home_s,
        R.drawable.ic_tab_pink_heart,
        R.drawable.tab_time_s,
        R.drawable.tab_cart_s,
        R.drawable.tab_user_s
    )

    /**
     * Bottom tab indexes.
     */
    object MenuType {
        const val HOME = 0
    }

    /**
     * MartDetail.salesType.
     */
    object SalesType {
        const val T2_PRE_ORDER = 2          // 預購
        const val T6_CONTRACT = 6           // 門號綁約
        const val T8_CYCLE = 8              // 週期購
        const val T13_PRE_ORDER = 13        // 預購

        const val t2_PRE_ORDER = T2_PRE_ORDER
        const val t6_CONTRACT = T6_CONTRACT
        const val t8_CYCLE = T8_CYCLE
        const val t13_PRE_ORDER = T13_PRE_ORDER
    }

    /**
     * MartDetail.buyType.
     */
    object BuyType {
        const val presale = "presale"       // 預購
        const val directbuy = "directbuy"   // 直購
        const val contract = "contract"     // 綁約
    }

    object ProductDetailBuytype {
        const val CONTRACT = BuyType.contract
    }

    /**
     * MartDetail.hasSpec: JSON specs come from EC_MartSpec; any other value shows the HTML spec.
     */
    object ProductDetailSpecFormat {
        const val JSON = "JSON"
    }

    /**
     * Rows (and tabs) of the product page.
     */
    object ProductDetailLayoutIntType {
        const val INFO = 0
        const val DESC = 1
        const val SPEC = 2
        const val OTHER = 3
        const val SUGGESTION = 4
    }

    /**
     * The product list of the favorites and history pages, as SimpleProductList numbers them.
     */
    object PrdLstMode {
        const val FAVORITE_MODE = 0
        const val HISTORY_MODE = 1
    }

    /**
     * Color.parseColor strings.
     */
    object Color {
        const val LOGIN_BLUE = "#0090D4"
        const val LOGIN_GRAY = "#6F7274"
        const val PRD_ADD_SELECTED = "#EA5504"
        const val PRD_ADD_UNSELECTED = "#6F7274"
    }

    /**
     * What a category page shows (its "category_mode" argument).
     */
    object CategoryMode {
        const val HOME = 0
        const val CATEGORY = 1
        const val TOP_TABS = 2
        const val SEARCH = 3
    }

    /** The product list's display mode; its value is also the number of products per row. */
    object CategoryProductMode {
        const val MODE_GRID = 2
        const val MODE_LIST = 1
    }

    /**
     * Top tab types, the same numbers as RequestTopTabs.TYPE.
     */
    object TopTabsType {
        const val TYPE_FREE_SHIPPING_FEE = 1
        const val TYPE_DISCOUNT = 2
        const val TYPE_GIFT = 3
        const val TYPE_COUPON = 4
    }

    /**
     * Filter bar buttons of a category page: display mode, sorts, tags and the four menus.
     */
    object FilterType {
        const val DISPLAY_TYPE = 0

        const val SORT_NEW = 1
        const val SORT_RELEVANCE = 2
        const val SORT_HOT = 3
        const val SORT_HOT_SEARCH = 4
        const val SORT_HOT_OTHER = 5
        const val SORT_PRICE = 6
        const val SORT_PRICE_LOW = 7
        const val SORT_PRICE_HIGH = 8

        const val TAG_DISCOUNT = 9
        const val TAG_GIFT = 10
        const val TAG_FREE_SHIPPING = 11
        const val TAG_COUPON = 12

        const val CATEGORY = 13
        const val BRAND = 14
        const val SHIPPING = 15
        const val PAYMENT = 16
    }

    /**
     * Floor ids of a category page as the server sends them.
     */
    object CategoryLayoutTypeString {
        const val PA = "PA"
        const val M_BRANDLOGOS_CATEGORY = "M_BRANDLOGOS_CATEGORY"
        const val HA_CATEGORY = "HA_CATEGORY"
        const val M_FLEXIBLEAD_CATEGORY = "M_FLEXIBLEAD_CATEGORY"
    }

    /**
     * View types of the category list.
     */
    object CategoryLayoutType {
        const val CHANNEL = 1
        const val PA = 2
        const val M_BRANDLOGOS_CATEGORY = 3
        const val HA_CATEGORY = 4
        const val M_FLEXIBLEAD_CATEGORY = 5
        const val PRD_TITLE = 6
        const val FILTER = 7
        const val PRD = 8
        const val EMPTY = 9
        const val BLANK = 10
        const val FOOTER = 11
        const val SEARCH = 12
    }

    /**
     * Floor ids of the home page as the server sends them.
     */
    object HomeLayoutTypeString {
        const val HH = "HH"                                 // 蓋版廣告
        const val HL = "HL"                                 // 浮動廣告
        const val HN = "HN"
        const val HM = "HM"
        const val HA = "HA"
        const val HK = "HK"
        const val RECOMMAND_FOR_YOU = "RECOMMAND_FOR_YOU"
        const val M_TOPIC_AD = "M_TOPIC_AD"                 // 主題專區
        const val M_SALES_AD = "M_SALES_AD"                 // 專案進行廣告區
        const val M_BRAND_LOGOS = "M_BRAND_LOGOS"           // 品牌區
        const val M_LIVE_SHOPPING = "M_LIVE_SHOPPING"       // 直播代言人版位
        const val M_BANK_AD = "M_BANK_AD"
        const val M_POPULAR_AD = "M_POPULAR_AD"             // 熱銷商品
        const val M_FLOOR_AD = "M_FLOOR_AD"                 // 樓層廣告
        const val M_FLEXIBLE_AD = "M_FLEXIBLE_AD"           // 柔性廣告版位
        const val M_TOP_SALES_100 = "M_TOP_SALES_100"       // 銷售Top100
    }

    /**
     * View types of the home list; 0 is left for an unknown floor id.
     */
    object HomeLayoutType {
        const val HH = 1
        const val HL = 2
        const val HN = 3
        const val HM = 4
        const val HA = 5
        const val HK = 6
        const val RECOMMAND_FOR_YOU = 7
        const val M_TOPIC_AD = 8
        const val M_SALES_AD = 9
        const val M_BRAND_LOGOS = 10
        const val M_LIVE_SHOPPING = 11
        const val M_BANK_AD = 12
        const val M_POPULAR_AD = 13
        const val M_FLOOR_AD = 14
        const val M_FLEXIBLE_AD = 15
        const val M_TOP_SALES_100 = 16
    }

    /**
     * ComponentData.componentType of a floor's components.
     */
    object HomeLayoutComponentType {
        const val HEADER = "HEADER"
        const val BANNER = "BANNER"
        const val MART = "MART"
        const val VIDEO = "VIDEO"
        const val CONTENT = "CONTENT"
    }

    /**
     * ComponentData.componentCode of the brand floor's two banners.
     */
    object HomeLayoutComponentCode {
        const val BANNER_LOGOS = "BANNER_LOGOS"
        const val BANNER_SALES = "BANNER_SALES"
    }
}
