/*
 * The user's delivery addresses.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.activity.shopping.bean;

import java.util.List;

/**
 * Holds the address list answer, where result carries one Result per saved address: addressee,
 * mobile, a region split into province, city and county, and the detail line. Nothing here checks
 * or joins the parts; callers read them through the getters.
 */
public class AddressListBean {

    /**
     * Stays null when the answer has no result key, so callers check it before iterating.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        // Stores the given list itself, not a copy.
        this.result = result;
    }

    /**
     * Static, so an entry can be built without an outer AddressListBean.
     */
    public static class Result {

        /**
         * Reads 0 when the key is absent, as does every int field here.
         */
        private int id;
        private String addressee;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String detailAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
