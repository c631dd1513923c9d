/*
 * Articles and score per public-account type, with the colour its chart slice gets.
 * Filled by fastjson/Gson from the backend's JSON, keys named as the fields.
 */
package elmemex.com.wp.view.bean.beanadmin;

/**
 * Holds one public-account type's article count and score, both kept as text, together with an int
 * colour for its chart slice. The no-argument constructor serves JSON filling. The five-argument
 * one lets code build entries directly, colour included.
 */
public class CommonInfoStatics {

    /**
     * Text, so summing or sorting by score needs parsing first.
     */
    private String articleScore;
    private String typeName;
    private int typeId;
    private String articleCount;
    /**
     * Stays 0 after JSON filling unless the JSON has a color key or setColor is called.
     */
    private int color;

    public CommonInfoStatics() {
    }

    /**
     * articleScore and articleCount are both String, so passing them in swapped order compiles
     * without complaint.
     */
    public CommonInfoStatics(String articleScore, String typeName, int typeId, String articleCount, int color) {
        this.articleScore = articleScore;
        this.typeName = typeName;
        this.typeId = typeId;
        this.articleCount = articleCount;
        this.color = color;
    }

    public String getArticleScore() {
        return articleScore;
    }

    public void setArticleScore(String articleScore) {
        this.articleScore = articleScore;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
