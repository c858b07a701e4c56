package calrenor.io.rainbowhs.Model;

/* A test as the teacher's test lists read it: the AdminTestObj fields, its created date named testCreatedDate */
public class Test extends AdminTestObj {
    private String testCreatedDate;

    public String getTestCreatedDate() {
        return testCreatedDate;
    }

    @Override
    public String getCreatedDate() {
        return testCreatedDate;
    }
}
