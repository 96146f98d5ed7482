package com.selrovik.pai.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The day's shop as Index.dayShop and ShopTopic.getDaysShopInfo send it. Serializable, so it can
 * travel in an Intent; shareList holds TagItem entries.
 */
public class DayShopData implements Serializable {
    public String image;
    public String cover;
    public String content;
    public String tags;
    public String topicUrl;
    public String topicId;
    public String shopName;
    public String shopId;
    public ArrayList shareList;
}
