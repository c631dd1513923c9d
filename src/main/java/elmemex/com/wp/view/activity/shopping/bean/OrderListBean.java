/*
 * A row of the user's order list.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.activity.shopping.bean;

/**
 * Holds one order as the list shows it: id, goodsName, fileData, score as text, count and
 * createTime, without the address fields that OrderDetailBean carries.
 */
public class OrderListBean {

    /**
     * The order's id; reads 0 if the key is absent.
     */
    private int id;
    private String goodsName;
    private String fileData;
    /**
     * Text, not a number; parse it before adding scores, and expect null when the key is absent.
     */
    private String score;
    private int count;
    /**
     * Kept as sent; not parsed here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
