/*
 * An ArrayList of Tweet objects that adds no behaviour of its own.
 */
package com.valviren.twitter;

import java.util.ArrayList;

public class TwitterHelper extends ArrayList<Tweet> {

	private static final long serialVersionUID = 1L;

}
