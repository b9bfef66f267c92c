/*
 * Pairs a list item with an integer rank and orders these pairs by rank alone, ascending, ignoring
 * the wrapped item.
 */
package com.library.graphic.towdim.resolve;

/**
 * 
 * @see DichotomySearch
 */
public class ValueDichotomySearch<T extends DichotomySearch> implements Comparable<ValueDichotomySearch<? extends DichotomySearch>>{

    private int rank = 0;
    private T value = null;

    //Constructors
    public ValueDichotomySearch(int rank, T value){
        super();
        this.rank = rank;
        this.value = value;
    }

    //Compare
    public int compareTo(ValueDichotomySearch<? extends DichotomySearch> value_) {
        // With this rank 3, another rank of 5 gives -1, 3 gives 0 and 1 gives 1.
        return (value_.rank > rank)?-1:((value_.rank < rank)?1:0);
    }

    //Suppliers
    public T getValue(){
        return value;
    }

    public int getRank(){
        return rank;
    }

    public void setRank(int rank){
        this.rank = rank;
    }

    //Setters
    public void setValue(T value){
        this.value = value;
    }

}
