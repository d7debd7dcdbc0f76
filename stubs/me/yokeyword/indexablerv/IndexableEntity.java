/*
 * Stand-in for IndexableEntity of IndexableRecyclerView (me.yokeyword.indexablerv), which no
 * registry serves: an entity that IndexableLayout groups under the pinyin initial of its index field.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
