package app.core;

/** One row of a list: its view type and the thing it shows. */
public class ItemModel {
    public final int type;
    public final Object data;

    /**
     * type selects the row's view type; data may be any object.
     */
    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
