package ru.lanvitra.flex.misc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import ru.lanvitra.flex.account.acc_as;
import ru.lanvitra.flex.address.build_as;
import ru.lanvitra.flex.blh_as;
import ru.lanvitra.flex.dict.sub_code;

/**
 * Акт перерасчета; привязан к л-счетам, домам или балансодержателю через accas, buildas, blhas.
 */
public class add_sub implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer add_sub_s;
	// дата акта
	private Date date_act;
	// период акта, yyyyMM
	private Integer period;
	// код услуги
	private sub_code subcode;
	// сумма перерасчета
	private BigDecimal sum_act;
	// основание
	private String note_act;
	// связи с л-счетами
	private Set<acc_as> accas = new HashSet<acc_as>();
	// связи с домами
	private Set<build_as> buildas = new HashSet<build_as>();
	// связи с балансодержателем
	private Set<blh_as> blhas = new HashSet<blh_as>();

	public Integer getAdd_sub_s() {
		return add_sub_s;
	}

	public void setAdd_sub_s(Integer add_sub_s) {
		this.add_sub_s = add_sub_s;
	}

	public Date getDate_act() {
		return date_act;
	}

	public void setDate_act(Date date_act) {
		this.date_act = date_act;
	}

	public Integer getPeriod() {
		return period;
	}

	public void setPeriod(Integer period) {
		this.period = period;
	}

	public sub_code getSubcode() {
		return subcode;
	}

	public void setSubcode(sub_code subcode) {
		this.subcode = subcode;
	}

	public BigDecimal getSum_act() {
		return sum_act;
	}

	public void setSum_act(BigDecimal sum_act) {
		this.sum_act = sum_act;
	}

	public String getNote_act() {
		return note_act;
	}

	public void setNote_act(String note_act) {
		this.note_act = note_act;
	}

	public Set<acc_as> getAccas() {
		return accas;
	}

	public void setAccas(Set<acc_as> accas) {
		this.accas = accas;
	}

	public Set<build_as> getBuildas() {
		return buildas;
	}

	public void setBuildas(Set<build_as> buildas) {
		this.buildas = buildas;
	}

	public Set<blh_as> getBlhas() {
		return blhas;
	}

	public void setBlhas(Set<blh_as> blhas) {
		this.blhas = blhas;
	}

	// распределение группового акта дома по л-счетам (форма WPOperActRecalc, act_cmb)
	private String alg_distr;

	public String getAlg_distr() {
		return alg_distr;
	}

	public void setAlg_distr(String alg_distr) {
		this.alg_distr = alg_distr;
	}

	/**
	 * Equal by id; an object without an id (not saved yet) equals only itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		add_sub other = (add_sub) obj;
		return add_sub_s != null && add_sub_s.equals(other.add_sub_s);
	}

	@Override
	public int hashCode() {
		return add_sub_s != null ? add_sub_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return ((add_sub_s != null ? add_sub_s : "") + " " + (note_act != null ? note_act : "")).trim();
	}
}
