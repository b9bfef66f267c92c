/*
 * Keeps items sorted by their keys so they can be found by binary search. Two parallel lists are
 * kept: elements holds keys plus wrapper, and values holds the wrappers. add and remove change
 * both lists at the same index, so position i means the same item in each. add stamps the rank
 * onto the item, finds the slot with insertIndex and inserts into both lists. contains, search and
 * remove find an item with searchIndex using only its keys, and the order comes from each stored
 * item's compareToDichotomy.
 */
package com.library.graphic.towdim.resolve;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @see DichotomySearch
 */
public class ListDichotomySearch<T extends DichotomySearch> {

    private List<ElementDichotomySearch> elements = null;
    private List<ValueDichotomySearch<T>> values = null;

    //RankMax
    public int getRankMax(){
        // Returns 0 for an empty list; otherwise the first rank seeds the maximum, so ranks -4 and
        // -2 give -2.
        int rankMax = 0;
        int first = 1;
        for(ValueDichotomySearch<T> elementItem : values){
            int rankValue = elementItem.getRank();
            if(first == 1){
                rankMax = rankValue; first = 0;
            }else if(rankValue > rankMax){
                rankMax = rankValue;
            }
        }
        return rankMax;
    }

    //Constructors
    public ListDichotomySearch(){
        elements = new ArrayList<ElementDichotomySearch>();
        values = new ArrayList<ValueDichotomySearch<T>>();
    }

    //Methods
    public boolean add(int rank, T value){
        value.setRank(rank);
        KeysDichotomySearch<?> keys = value.getKeysList();
        ValueDichotomySearch<T> valueD = new ValueDichotomySearch<T>(rank, value);
        int index = insertIndex(keys);
        ElementDichotomySearch element = new ElementDichotomySearch(keys, valueD);
            elements.add(index, element);
            values.add(index, valueD);
        return true;
    }

    public boolean contains(T value){
        KeysDichotomySearch<?> keys = value.getKeysList();
        int index = searchIndex(keys);
        return index != -1;
    }

    /**
     * index is a position in key order, not a rank.
     */
    public T get(int index){
        ElementDichotomySearch element = elements.get(index);
        return element.value.getValue();
    }

    /**
     * Hands out the internal list itself; adding or removing through it would break its alignment
     * with elements.
     */
    public List<ValueDichotomySearch<T>> getValuesDichotomySearch(){
        return values;
    }

    public List<T> getValues(){
        List<T> nValues = new ArrayList<T>();
        for(ValueDichotomySearch<T> vDichotomySearch : values){
            nValues.add(vDichotomySearch.getValue());
        }
        return nValues;
    }

    /**
     * Only the one entry the binary search lands on is removed, even if several share the keys.
     */
    public boolean remove(T value){
        boolean removed = false;
        KeysDichotomySearch<?> keys = value.getKeysList();
        int index = searchIndex(keys);
        if(index != -1){
            removed = (elements.remove(index) != null);
            values.remove(index);
        }
        return removed;
    }

    public T search(T value){
        T result = null;
        KeysDichotomySearch<?> keys = value.getKeysList();
        int index = searchIndex(keys);
        if(index != -1){
            result = this.get(index);
        }
        return result;
    }

    //DichotomySearch
    private int searchIndex(KeysDichotomySearch<?> keysSearch){
        // The stored item's compareToDichotomy(storedKeys, searchedKeys) drives the search: 1
        // moves right, -1 moves left and 0 stops, and the loop relies on exactly these values.
        // Returns -1 when nothing matches.
        int result =-1;
        int inferior = 0;
        int superior = elements.size()-1;
        int middle = 0;
        int estado =-1;
        if(elements.size()>0){
            do{
                middle=(inferior+superior)/2;
                ElementDichotomySearch element = elements.get(middle);
                int comparison = element.value.getValue().compareToDichotomy(element.keys, keysSearch);
                if(comparison==0){estado=1;result=middle;}
                else if(comparison==1){inferior=middle+1;}
                else if(comparison==-1){superior=middle-1;}
            }while(estado==-1 && inferior<=superior);
        }
        return result;
    }

    //DichotomySearch
    private int insertIndex(KeysDichotomySearch<?> keysSearch){
        // result tracks the slot just past the last element found to sort before the key. With
        // keys a, c, e and new key d, mid 1 (c) gives 1, so result is 2; mid 2 (e) gives -1,
        // superior becomes 1, and d goes in at 2. An equal key returns its own index, so the
        // newcomer lands before it.
        int inferior = 0;
        int superior = elements.size()-1;
        int result = inferior;
        int middle = 0;
        if(elements.size()>0){
            do{
                middle=(inferior+superior)/2;
                ElementDichotomySearch element = elements.get(middle);
                int comparison = element.value.getValue().compareToDichotomy(element.keys, keysSearch);
                if(comparison==0){return middle;}
                else if(comparison==1){inferior=middle+1;result=inferior;}
                else if(comparison==-1){superior=middle-1;}
            }while(inferior<=superior);
        }
        return result;
    }

    class ElementDichotomySearch{

        protected KeysDichotomySearch<?> keys = null;
        protected ValueDichotomySearch<T> value = null;

        //Constructor
        public ElementDichotomySearch(KeysDichotomySearch<?> keys, ValueDichotomySearch<T> value){
            this.keys = keys;
            this.value = value;
        }

    }

}
