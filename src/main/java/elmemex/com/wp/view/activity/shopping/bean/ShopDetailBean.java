/*
 * One article of the points shop.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.activity.shopping.bean;

/**
 * Holds one shop article: name, fileData, score as text, status and inventory. It has no id field,
 * so an id sent in the JSON is dropped when the object is filled.
 */
public class ShopDetailBean {

    private String name;
    private String fileData;
    private String score;
    /**
     * Kept as the raw int; callers decide what each value means.
     */
    private int status;
    /**
     * Reads 0 both when the key is absent and when the stock is zero, so the two cases can't be
     * told apart here.
     */
    private int inventory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }
}
