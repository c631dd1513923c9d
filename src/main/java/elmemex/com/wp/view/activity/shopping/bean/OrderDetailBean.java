/*
 * One order of the points shop.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.activity.shopping.bean;

/**
 * Carries one order: the article ordered (goodsId, goodsName, fileData), count, the total score as
 * text, the delivery address held as flat fields rather than an address id, and createTime. It has
 * no nested types and no logic, and each getter returns what the deserializer set: null for an
 * absent string key and 0 for an absent int key.
 */
public class OrderDetailBean {

    /**
     * The order's own id, separate from goodsId below.
     */
    private int id;
    private int goodsId;
    private String goodsName;
    private String fileData;
    private int count;
    /**
     * Kept as a String, so a caller that needs arithmetic must parse it and handle null or
     * non-numeric text itself.
     */
    private String allScore;
    /**
     * Uses the same names as the address fields of AddressListBean.Result, so both map from JSON
     * keys spelled alike.
     */
    private String addressee;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String detailAddress;
    /**
     * A String as sent; no parsing or time zone is applied here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
