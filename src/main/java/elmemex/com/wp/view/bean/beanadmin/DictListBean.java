/*
 * Answer of task/dictList; its returnData rows are the dictionary values.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

public class DictListBean {

    public static class ReturnDataBean {

        private String dictValue;

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
