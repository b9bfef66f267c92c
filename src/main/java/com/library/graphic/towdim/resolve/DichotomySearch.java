/*
 * Contract for items a binary-searched list orders: key access, key comparison and ranking.
 */
package com.library.graphic.towdim.resolve;

public interface DichotomySearch{
    public int compareToDichotomy(KeysDichotomySearch<?> objDichotomy, KeysDichotomySearch<?> objDichotomy_);
    public void setRank(int rank);
    public KeysDichotomySearch<?> getKeysList();
}
