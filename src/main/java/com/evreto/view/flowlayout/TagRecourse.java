/*
 * Plain holder of six colour ints, paired as checked and unchecked values for the fill, the text
 * and the border. Every field starts at 0 until its setter is called, and in ARGB 0 is fully
 * transparent, so any colour left unset draws nothing.
 */
package com.evreto.view.flowlayout;

/**
 * <p>
 * Description:标签的颜色（ARGB）
 * </p>
 * Background, text and border colours of a tag, checked ("pressed") and not.
 */
public class TagRecourse {

	/**
	 * Fill colour while the tag is checked; each UnPressed field holds the unchecked counterpart
	 * of its Pressed field.
	 */
	private int colorPressed;
	private int colorUnPressed;
	private int colorTxtPressed;
	private int colorTxtUnPressed;
	/**
	 * Border colours, in the same checked and unchecked pair as the fill and text colours.
	 */
	private int strokeColorPressed;
	private int strokeColorUnPressed;

	public int getColorPressed() {
		return colorPressed;
	}

	public void setColorPressed(int colorPressed) {
		this.colorPressed = colorPressed;
	}

	public int getColorUnPressed() {
		return colorUnPressed;
	}

	public void setColorUnPressed(int colorUnPressed) {
		this.colorUnPressed = colorUnPressed;
	}

	public int getColorTxtPressed() {
		return colorTxtPressed;
	}

	public void setColorTxtPressed(int colorTxtPressed) {
		this.colorTxtPressed = colorTxtPressed;
	}

	public int getColorTxtUnPressed() {
		return colorTxtUnPressed;
	}

	public void setColorTxtUnPressed(int colorTxtUnPressed) {
		this.colorTxtUnPressed = colorTxtUnPressed;
	}

	public int getStrokeColorPressed() {
		return strokeColorPressed;
	}

	public void setStrokeColorPressed(int strokeColorPressed) {
		this.strokeColorPressed = strokeColorPressed;
	}

	public int getStrokeColorUnPressed() {
		return strokeColorUnPressed;
	}

	public void setStrokeColorUnPressed(int strokeColorUnPressed) {
		this.strokeColorUnPressed = strokeColorUnPressed;
	}

}
