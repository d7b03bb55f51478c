/*
 * Holds static lists of selected and unselected message item ids. clearCache empties both in
 * place, so existing references to the lists see the change.
 */
package com.tornerio.pelvelix.holder;

import java.util.ArrayList;
import java.util.List;

public class MessageActivityHolder {

    /** 被选中的条目id */
    public static List<String> selectedItemIds = new ArrayList<>();

    public static List<String> unSelectedIds = new ArrayList<>();

    public static void clearCache(){
        selectedItemIds.clear();
        unSelectedIds.clear();
    }
}
