// Stands in for the ID-card OCR SDK's card fields (renamed here), which no served library holds.
package idcard.model;

public class IdCardInfo {
    public String name;
    public String sex;
    public String folk;
    public String birth;
    public String address;
    public String number;
    public String issue;
    public String valid;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getFolk() {
        return folk;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getIssue() {
        return issue;
    }

    public String getValid() {
        return valid;
    }
}
