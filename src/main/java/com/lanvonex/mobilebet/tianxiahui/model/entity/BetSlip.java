/*
 * Mutable bean for one bet entry with order id, issue, bet content, amount, status, win amount and
 * play name, each a String with a getter and setter. Amounts are kept as text, so callers parse
 * them before doing arithmetic. Fields left unset stay null. The fields have no access modifier,
 * so classes in this package can also read and write them directly.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

public class BetSlip {
    String orderId;
	String issue;
	String betContent;
	String amount;
	String status;
	String winAmount;
	String playName;

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getPlayName() {
		return playName;
	}

	public void setPlayName(String playName) {
		this.playName = playName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBetContent() {
		return betContent;
	}

	public void setBetContent(String betContent) {
		this.betContent = betContent;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWinAmount() {
		return winAmount;
	}

	public void setWinAmount(String winAmount) {
		this.winAmount = winAmount;
	}
}
