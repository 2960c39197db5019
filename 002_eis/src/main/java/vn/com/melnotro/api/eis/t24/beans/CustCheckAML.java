/*
 * Holds one record of fourteen text fields describing a person: names, birth date, passport and ID
 * numbers and countries, plus a keyword, an external source, an inputter and a date-time. equals
 * compares all fourteen through their getters in declaration order, and hashCode folds the same
 * fields in the same order, so equal records hash alike. Every value is a String, so dates and
 * identifiers are compared as exact text. CustCheckAMLResult carries lists of these records.
 */
package vn.com.melnotro.api.eis.t24.beans;

public class CustCheckAML {
    /**
     * Its accessors are spelled getuID and setuID with a lowercase u; equals, hashCode and
     * toString call getuID by that name, so a rename has to update all three.
     */
    private String uID;
    private String lastName;
    private String firstName;
    private String ei;
    private String category;
    private String subCategory;
    /**
     * Birth date as text; no format is enforced, so the same date written two ways makes records
     * unequal.
     */
    private String dob;
    /**
     * One String even though the name is plural; nothing here splits it, so several values stay
     * packed together exactly as given.
     */
    private String passPorts;
    private String idNo;
    /**
     * Also a single String; any list of countries is held and compared as one piece of text.
     */
    private String countries;
    private String keyWord;
    private String extSource;
    private String inputter;
    /**
     * Date-time as text, compared by exact string.
     */
    private String dateTime;

    public String getuID() {
        return this.uID;
    }

    /**
     * Stores the value as given, with no null or format check, as every setter here does.
     */
    public void setuID(String uID) {
        this.uID = uID;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getEi() {
        return this.ei;
    }

    public String getCategory() {
        return this.category;
    }

    public String getSubCategory() {
        return this.subCategory;
    }

    public String getDob() {
        return this.dob;
    }

    public String getPassPorts() {
        return this.passPorts;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getCountries() {
        return this.countries;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public String getExtSource() {
        return this.extSource;
    }

    public String getInputter() {
        return this.inputter;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setEi(final String ei) {
        this.ei = ei;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setSubCategory(final String subCategory) {
        this.subCategory = subCategory;
    }

    public void setDob(final String dob) {
        this.dob = dob;
    }

    public void setPassPorts(final String passPorts) {
        this.passPorts = passPorts;
    }

    public void setIdNo(final String idNo) {
        this.idNo = idNo;
    }

    public void setCountries(final String countries) {
        this.countries = countries;
    }

    public void setKeyWord(final String keyWord) {
        this.keyWord = keyWord;
    }

    public void setExtSource(final String extSource) {
        this.extSource = extSource;
    }

    public void setInputter(final String inputter) {
        this.inputter = inputter;
    }

    public void setDateTime(final String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(o instanceof CustCheckAML)) {
            return false;
        }
        final CustCheckAML other = (CustCheckAML)o;
        // Asks the argument whether it accepts this object, so a subclass overriding canEqual can
        // decline equality from either side and equals stays symmetric.
        if (!other.canEqual((Object)this)) {
            return false;
        }
        // Each field applies one null-safe rule: two nulls match, exactly one null fails, and
        // otherwise String.equals decides; the first mismatch returns false.
        Object this$uID = this.getuID();
        Object other$uID = other.getuID();
        if (this$uID == null) {
            if (other$uID != null) {
                return false;
            }
        }
        else if (!this$uID.equals(other$uID)) {
            return false;
        }
        Object this$lastName = this.getLastName();
        Object other$lastName = other.getLastName();
        if (this$lastName == null) {
            if (other$lastName != null) {
                return false;
            }
        }
        else if (!this$lastName.equals(other$lastName)) {
            return false;
        }
        Object this$firstName = this.getFirstName();
        Object other$firstName = other.getFirstName();
        if (this$firstName == null) {
            if (other$firstName != null) {
                return false;
            }
        }
        else if (!this$firstName.equals(other$firstName)) {
            return false;
        }
        Object this$ei = this.getEi();
        Object other$ei = other.getEi();
        if (this$ei == null) {
            if (other$ei != null) {
                return false;
            }
        }
        else if (!this$ei.equals(other$ei)) {
            return false;
        }
        Object this$category = this.getCategory();
        Object other$category = other.getCategory();
        if (this$category == null) {
            if (other$category != null) {
                return false;
            }
        }
        else if (!this$category.equals(other$category)) {
            return false;
        }
        Object this$subCategory = this.getSubCategory();
        Object other$subCategory = other.getSubCategory();
        if (this$subCategory == null) {
            if (other$subCategory != null) {
                return false;
            }
        }
        else if (!this$subCategory.equals(other$subCategory)) {
            return false;
        }
        Object this$dob = this.getDob();
        Object other$dob = other.getDob();
        if (this$dob == null) {
            if (other$dob != null) {
                return false;
            }
        }
        else if (!this$dob.equals(other$dob)) {
            return false;
        }
        Object this$passPorts = this.getPassPorts();
        Object other$passPorts = other.getPassPorts();
        if (this$passPorts == null) {
            if (other$passPorts != null) {
                return false;
            }
        }
        else if (!this$passPorts.equals(other$passPorts)) {
            return false;
        }
        Object this$idNo = this.getIdNo();
        Object other$idNo = other.getIdNo();
        if (this$idNo == null) {
            if (other$idNo != null) {
                return false;
            }
        }
        else if (!this$idNo.equals(other$idNo)) {
            return false;
        }
        Object this$countries = this.getCountries();
        Object other$countries = other.getCountries();
        if (this$countries == null) {
            if (other$countries != null) {
                return false;
            }
        }
        else if (!this$countries.equals(other$countries)) {
            return false;
        }
        Object this$keyWord = this.getKeyWord();
        Object other$keyWord = other.getKeyWord();
        if (this$keyWord == null) {
            if (other$keyWord != null) {
                return false;
            }
        }
        else if (!this$keyWord.equals(other$keyWord)) {
            return false;
        }
        Object this$extSource = this.getExtSource();
        Object other$extSource = other.getExtSource();
        if (this$extSource == null) {
            if (other$extSource != null) {
                return false;
            }
        }
        else if (!this$extSource.equals(other$extSource)) {
            return false;
        }
        Object this$inputter = this.getInputter();
        Object other$inputter = other.getInputter();
        if (this$inputter == null) {
            if (other$inputter != null) {
                return false;
            }
        }
        else if (!this$inputter.equals(other$inputter)) {
            return false;
        }
        Object this$dateTime = this.getDateTime();
        Object other$dateTime = other.getDateTime();
        if (this$dateTime == null) {
            if (other$dateTime != null) {
                return false;
            }
        }
        else if (!this$dateTime.equals(other$dateTime)) {
            return false;
        }
        // Reached only when all fourteen fields match.
        return true;
    }

    /**
     * Called on the argument of equals; true for this class and any subclass that does not
     * override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CustCheckAML;
    }

    @Override
    public int hashCode() {
        // Begins at 1, then for each field multiplies by 59 and adds the field's hash, or 43 for
        // null; int overflow wraps. With all fields null the first two steps give 102, then 6061.
        // Because field order feeds the result, the same strings placed in different fields
        // usually hash differently.
        final int PRIME = 59;
        int result = 1;
        Object $uID = this.getuID();
        result = result * 59 + ($uID == null ? 43 : $uID.hashCode());
        Object $lastName = this.getLastName();
        result = result * 59 + ($lastName == null ? 43 : $lastName.hashCode());
        Object $firstName = this.getFirstName();
        result = result * 59 + ($firstName == null ? 43 : $firstName.hashCode());
        Object $ei = this.getEi();
        result = result * 59 + ($ei == null ? 43 : $ei.hashCode());
        Object $category = this.getCategory();
        result = result * 59 + ($category == null ? 43 : $category.hashCode());
        Object $subCategory = this.getSubCategory();
        result = result * 59 + ($subCategory == null ? 43 : $subCategory.hashCode());
        Object $dob = this.getDob();
        result = result * 59 + ($dob == null ? 43 : $dob.hashCode());
        Object $passPorts = this.getPassPorts();
        result = result * 59 + ($passPorts == null ? 43 : $passPorts.hashCode());
        Object $idNo = this.getIdNo();
        result = result * 59 + ($idNo == null ? 43 : $idNo.hashCode());
        Object $countries = this.getCountries();
        result = result * 59 + ($countries == null ? 43 : $countries.hashCode());
        Object $keyWord = this.getKeyWord();
        result = result * 59 + ($keyWord == null ? 43 : $keyWord.hashCode());
        Object $extSource = this.getExtSource();
        result = result * 59 + ($extSource == null ? 43 : $extSource.hashCode());
        Object $inputter = this.getInputter();
        result = result * 59 + ($inputter == null ? 43 : $inputter.hashCode());
        Object $dateTime = this.getDateTime();
        result = result * 59 + ($dateTime == null ? 43 : $dateTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset fields print as null. The text includes names, birth date, passport and ID numbers
        // in full, so it exposes them wherever it is written.
        return "CustCheckAML(uID=" + this.getuID() + ", lastName=" + this.getLastName() + ", firstName=" + this.getFirstName() + ", ei=" + this.getEi() + ", category=" + this.getCategory() + ", subCategory=" + this.getSubCategory() + ", dob=" + this.getDob() + ", passPorts=" + this.getPassPorts() + ", idNo=" + this.getIdNo() + ", countries=" + this.getCountries() + ", keyWord=" + this.getKeyWord() + ", extSource=" + this.getExtSource() + ", inputter=" + this.getInputter() + ", dateTime=" + this.getDateTime() + ")";
    }
}
