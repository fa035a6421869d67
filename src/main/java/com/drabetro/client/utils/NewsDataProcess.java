/*
 * Removes in place, from one list, every element that also appears in another list, using contains
 * and therefore equals.
 */
package com.drabetro.client.utils;

import java.util.List;

public class NewsDataProcess<T> {

    /**
     * 从 list 中移除已在 listtemp 中出现的元素，返回 list
     */
    public List<T> removeDuplicate(List<T> listtemp, List<T> list) {

        if (listtemp != null && list != null && list.size() != 0) {
            // Walks backwards so that removing index i does not shift elements not yet visited.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (listtemp.contains(list.get(i))) {
                    list.remove(i);
                }
            }
        }
        return list;
    }
}
