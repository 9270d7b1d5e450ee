/*
 * Runs a short demonstration of the library, printing each result to standard output. It shows
 * paging arithmetic on a Page, the JSON for a paged result, named-group regex matching, reading
 * one URL query parameter, sorting a map by value, and filling a User from a map with snake_case
 * keys. The steps are independent of each other and share only local variables.
 */
import com.ralvoza.util.DateUtils;
import com.ralvoza.util.MapUtils;
import com.ralvoza.util.ReflectionUtil;
import com.ralvoza.util.RegexUtil;
import com.ralvoza.util.UrlUtil;
import com.ralvoza.vo.Page;
import com.ralvoza.vo.PageAjaxResult;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 库的简短示例
 */
public class Example {

    /**
     * Target bean for injectBean below; main can read its private fields directly because it is
     * declared inside Example.
     */
    public static class User {
        private String userName;
        private int loginCount;
        private Date createTime;
    }

    public static void main(String[] args) {
        // 45条记录，每页20条，从第40条开始即第3页
        Page<String> page = new Page<String>(45, 20, 40);
        System.out.println("total pages: " + page.getTotalPage() + ", page " + page.getCurPage()
                + " starts at " + page.getStartIndex());

        PageAjaxResult<Object> ajax = new PageAjaxResult<Object>(Arrays.asList("a", "b"), 45);
        System.out.println("json: " + ajax.toJson());

        // A token such as ({year}...) names a group, and the trailing arguments choose which group
        // names go into the returned map of the first match.
        System.out.println("groups: " + RegexUtil.match("born 1999-12-31", "({year}\\d{4})-({month}\\d{2})", "year", "month"));

        System.out.println("param id: " + UrlUtil.getParam("id", "http://example.com/show?type=user&id=42&tab=info"));

        Map<String, Integer> scores = new HashMap<String, Integer>();
        scores.put("tom", 70);
        scores.put("ann", 95);
        scores.put("bob", 82);
        // Prints the keys in the order ann=95, bob=82, tom=70, highest value first.
        System.out.println("scores desc: " + MapUtils.sortByValueDesc(scores));

        Map<String, Object> row = new HashMap<String, Object>();
        row.put("user_name", "ann");
        row.put("login_count", "7");
        row.put("create_time", "2020-01-02");
        User user = new User();
        // CAMEL_STYLE maps a key such as login_count to the field loginCount, converting the text
        // "7" to the int 7 and "2020-01-02" to a Date at midnight.
        ReflectionUtil.injectBean(user, row, ReflectionUtil.CAMEL_STYLE);
        System.out.println("user: " + user.userName + ", " + user.loginCount + " logins, created "
                + DateUtils.formatToStr(user.createTime, DateUtils.YYYY_MM_DD));
    }
}
