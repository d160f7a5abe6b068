package com.brataren.bean;

import java.util.List;

/**
 * A folder of local images in the image picker: its newest image (cover) and all its images.
 */
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;
}
