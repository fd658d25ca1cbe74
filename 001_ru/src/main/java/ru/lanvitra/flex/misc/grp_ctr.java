package ru.lanvitra.flex.misc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.lanvitra.flex.account.grp_acc;
import ru.lanvitra.flex.address.grp_build;

/**
 * Прибор учета (индивидуальный или общедомовой); привязан к л-счетам (grpacc) или домам (grpbuild),
 * показания - grpmtrage.
 */
public class grp_ctr implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private Integer grp_ctr_s;
	// марка
	private String trademark;
	// заводской номер
	private String num_ctr;
	// алгоритм распределения (для общедомовых)
	private String alg_distr;
	// причина закрытия (для индивидуальных)
	private String reason_close;
	// связи с л-счетами
	private Set<grp_acc> grpacc = new HashSet<grp_acc>();
	// связи с домами
	private Set<grp_build> grpbuild = new HashSet<grp_build>();
	// показания
	private List<grp_mtrage> grpmtrage = new ArrayList<grp_mtrage>();

	public Integer getGrp_ctr_s() {
		return grp_ctr_s;
	}

	public void setGrp_ctr_s(Integer grp_ctr_s) {
		this.grp_ctr_s = grp_ctr_s;
	}

	public String getTrademark() {
		return trademark;
	}

	public void setTrademark(String trademark) {
		this.trademark = trademark;
	}

	public String getNum_ctr() {
		return num_ctr;
	}

	public void setNum_ctr(String num_ctr) {
		this.num_ctr = num_ctr;
	}

	public String getAlg_distr() {
		return alg_distr;
	}

	public void setAlg_distr(String alg_distr) {
		this.alg_distr = alg_distr;
	}

	public String getReason_close() {
		return reason_close;
	}

	public void setReason_close(String reason_close) {
		this.reason_close = reason_close;
	}

	public Set<grp_acc> getGrpacc() {
		return grpacc;
	}

	public void setGrpacc(Set<grp_acc> grpacc) {
		this.grpacc = grpacc;
	}

	public Set<grp_build> getGrpbuild() {
		return grpbuild;
	}

	public void setGrpbuild(Set<grp_build> grpbuild) {
		this.grpbuild = grpbuild;
	}

	public List<grp_mtrage> getGrpmtrage() {
		return grpmtrage;
	}

	public void setGrpmtrage(List<grp_mtrage> grpmtrage) {
		this.grpmtrage = grpmtrage;
	}

	// дата снятия прибора (null - действует; форма WPOperCounter, ViewCounter.dateOff)
	private Date date_off;

	public Date getDate_off() {
		return date_off;
	}

	public void setDate_off(Date date_off) {
		this.date_off = date_off;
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
		grp_ctr other = (grp_ctr) obj;
		return grp_ctr_s != null && grp_ctr_s.equals(other.grp_ctr_s);
	}

	@Override
	public int hashCode() {
		return grp_ctr_s != null ? grp_ctr_s.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return ((trademark != null ? trademark : "") + " " + (num_ctr != null ? num_ctr : "")).trim();
	}
}
