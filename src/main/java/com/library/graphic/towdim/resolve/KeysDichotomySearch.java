/*
 * The keys of one item of a ListDichotomySearch, in the order its compareToDichotomy reads them.
 */
package com.library.graphic.towdim.resolve;

import java.util.ArrayList;

public class KeysDichotomySearch<K> extends ArrayList<K> {

	private static final long serialVersionUID = -5203419785315072271L;
}
