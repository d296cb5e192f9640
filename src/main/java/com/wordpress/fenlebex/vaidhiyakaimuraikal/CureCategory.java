package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import java.util.ArrayList;
import java.util.List;

// A category of cures and the item names in it
public class CureCategory {
/**
 * category is the group header. items holds the cure names shown under it.
 */
public String category;
public final List<String> items = new ArrayList<String>();

public CureCategory(String category) {
    this.category = category;
}
}
