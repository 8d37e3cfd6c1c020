/*
 * Serializable wrapper around one list of Notice entries.
 */
package com.ixnevan.object;

import java.io.Serializable;
import java.util.ArrayList;

public final class NoticeList implements Serializable {
    public ArrayList<Notice> items;
}
